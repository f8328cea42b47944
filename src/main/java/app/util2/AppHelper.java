/*
 * Android intent helpers that read manifest meta-data as text and open links or a store page. Each
 * helper logs and swallows the failures it catches.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppHelper {

    // A manifest meta-data value, or "" when absent
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Any stored type is turned into text by String.valueOf, so an integer 5 answers
                // "5" and a boolean answers "true".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Opens a link in the browser (or the app that handles it)
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the store page of a package; the link is the fallback when no store app is there
    public static void openAppPage(Activity activity, String pkg, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, url);
        }
    }
}
