// Stand-in for UpdateAppUtils (com.teprinciple:updateapputils 1.x): update() compares the server's
// version with the installed one (checkBy 1001: versionCode, 1002: versionName) and, when the server's is
// newer, shows an AlertDialog "发现新版本" with "立即更新" and, unless forced, "暂不更新". Downloading and
// installing the APK is out of scope: "立即更新" only closes the dialog; apkPath and downloadBy are kept
// but unused.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateAppUtils {

    private final Activity activity;
    private int checkBy = 1001;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath;
    private int downloadBy;
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName == null ? "" : serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void update() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        boolean newer = checkBy == 1002
                ? compareVersionNames(serverVersionName, info.versionName) > 0
                : serverVersionCode > info.versionCode;
        if (!newer) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("版本：" + serverVersionName)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> dialog.dismiss());
        if (!isForce) {
            builder.setNegativeButton("暂不更新", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /** Compares dot-separated names part by part (a missing or empty part is 0), numerically where both are numbers. */
    private static int compareVersionNames(String a, String b) {
        String[] pa = (a == null ? "" : a.trim()).split("\\.");
        String[] pb = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length && !pa[i].isEmpty() ? pa[i] : "0";
            String y = i < pb.length && !pb[i].isEmpty() ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
