/*
 * Static helpers for the package-named preferences file, the hidden-API exemption, app launching,
 * whitespace cleanup, VPN and proxy checks, the active network type and dp conversion. Every call
 * takes what it needs as arguments, and the class keeps no state.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;

public class SystemUtils {

    private static SharedPreferences prefs(Context ctx) {
        // The file is named after the package and opened in private mode, so every getter and
        // setter here shares one store.
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    // A key that holds a value of another type reads as the default.
    public static String getString(Context ctx, String key, String def) {
        try { return prefs(ctx).getString(key, def); } catch (ClassCastException e) { return def; }
    }

    public static void setString(Context ctx, String key, String value) {
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int def) {
        try { return prefs(ctx).getInt(key, def); } catch (ClassCastException e) { return def; }
    }

    public static void setInt(Context ctx, String key, int value) {
        prefs(ctx).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean def) {
        try { return prefs(ctx).getBoolean(key, def); } catch (ClassCastException e) { return def; }
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        prefs(ctx).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context ctx, String key, long def) {
        try { return prefs(ctx).getLong(key, def); } catch (ClassCastException e) { return def; }
    }

    public static void setLong(Context ctx, String key, long value) {
        prefs(ctx).edit().putLong(key, value).apply();
    }

    /** Lifts the hidden-API restriction (API 28+) for this process; a failure leaves it in place. */
    public static void enableReflectionBypass() {
        // Below API 28 there is no restriction, so the method returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            // Both lookups go through reflection on Class itself. The VMRuntime members are then
            // found through these Method objects rather than by direct calls.
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> runtime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getMethod.invoke(runtime, "getRuntime", null);
            Method setExemptions = (Method) getMethod.invoke(runtime, "setHiddenApiExemptions", new Class[]{String[].class});
            // The single prefix "L" is passed as the exemption list. Class type descriptors begin
            // with L, so the prefix matches members of every class.
            setExemptions.invoke(getRuntime.invoke(null), (Object) new String[]{"L"});
        } catch (Throwable e) {
            // the restriction stays
        }
    }

    /** Opens the installed app {@code packageName}; does nothing when it has no launcher entry. */
    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static String collapseSpaces(String s) {
        // Null gives "". Otherwise the ends are trimmed and each run of whitespace becomes one
        // space, so "  a \t\n b " gives "a b".
        return s == null ? "" : s.trim().replaceAll("\\s+", " ");
    }

    public static boolean isVpnActive() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // Only interfaces that are up count, and only by name prefix: "tun0" counts, but
                // "wlan0" does not.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no interface list: no VPN seen
        }
        return false;
    }

    public static boolean isProxy() {
        // Checks only the http.proxyHost system property, and answers true when it holds a
        // non-empty value.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /** The type name of the active network ("WIFI", "MOBILE", ...), or "" when there is none. */
    public static String getActiveNetworkName(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network and a network that is not connected all give "".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }

    public static int dpToPx(Context ctx, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
