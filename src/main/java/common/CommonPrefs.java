/*
 * Joins the package's versionName with its long version code, e.g. "1.2.3" and 45 give "1.2.345";
 * any exception during the lookup gives an empty result.
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;

public class CommonPrefs {

    // The app's version, so that a report is made once per message and version
    public static String getSalt(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + info.getLongVersionCode();
        } catch (Exception e) {
            return "";
        }
    }
}
