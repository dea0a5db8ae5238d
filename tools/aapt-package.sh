#!/bin/bash
# Android build step run by the pom (maven-antrun-plugin, phase generate-sources).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files (main)
#     and target/aar-test-files (test) into target/aar/<name>/ ;
#  2. expands each AAR's classes.jar (and libs/*.jar) into target/classes or
#     target/test-classes, so the AAR classes are on Maven's compile/test class path;
#  3. runs Debian's aapt over src/main/res + every AAR's res, producing
#     target/resources.ap_ (binary resources for Robolectric) and
#     target/generated-sources/r (R.java for the app and for every AAR package).
# args: basedir builddir [extra R packages, colon-separated, e.g. for a library whose R the app keeps]
set -euo pipefail
BASE="$1"; OUT="$2"; EXTRA="${3:-}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

expand() {  # expand <aar-files dir> <unpack dir> <classes dir>
  local src="$1" dst="$2" classes="$3" f name
  mkdir -p "$dst" "$classes"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    if [ ! -d "$dst/$name" ] || [ "$f" -nt "$dst/$name" ]; then
      rm -rf "$dst/$name"; mkdir -p "$dst/$name"
      unzip -q -o "$f" -d "$dst/$name"
    fi
    for j in "$dst/$name/classes.jar" "$dst/$name"/libs/*.jar; do
      # exit 11 = nothing matched (support-v4's classes.jar holds only META-INF)
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  done
}
expand "$OUT/aar-files" "$OUT/aar" "$OUT/classes"
expand "$OUT/aar-test-files" "$OUT/aar-test" "$OUT/test-classes"

args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -J "$OUT/generated-sources/r"
      -F "$OUT/resources.ap_"
      -S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
pkgs=()
if [ -n "$EXTRA" ]; then IFS=: read -ra pkgs <<< "$EXTRA"; fi
for aar in "$OUT"/aar/*/; do
  aar=${aar%/}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)")
fi
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"
# the committed src/main/java/.../Manifest.java is the class that aapt writes for the declared push permission
rm -f "$OUT/generated-sources/r/com/example/wangning/ylianw/Manifest.java"
