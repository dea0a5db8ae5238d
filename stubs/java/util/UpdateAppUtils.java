// Stand-in for UpdateAppUtils (com.teprinciple:updateapputils 1.x) in the one mode the app asks for,
// checkBy 1002: update() compares the server's version code with the installed one and, when the server's
// is newer, shows an AlertDialog "发现新版本" with the server's version name, "立即更新" and, unless forced,
// "暂不更新". Downloading and installing the APK is out of scope: "立即更新" only closes the dialog, and
// apkPath and downloadBy are accepted and do nothing more.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateAppUtils {

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName = "";
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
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
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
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
        if (serverVersionCode <= info.versionCode) {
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
}
