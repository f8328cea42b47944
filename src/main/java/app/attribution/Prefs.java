/*
 * Offers static helpers over one lazily created private SharedPreferences file, plus try/catch
 * wrappers around JSONObject.put. Reads check the stored value's type first, and writes commit
 * synchronously. Every method that takes a Context returns the default or does nothing when that
 * Context is null.
 */
package app.attribution;

import app.crypto.XorCipher;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;


import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class Prefs {

    /**
     * This is cached after first use. The file name comes from the first Context passed in, and
     * later contexts are not consulted.
     */
    private static SharedPreferences prefs;

    // The hidden keys can read alike, so a value of another type under the same key reads as the default.

    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        // The method is synchronized so that concurrent first calls create a single cached
        // instance. The file name is the package name followed by a suffix from XorCipher.
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + XorCipher.xorToString(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean isDebug(Context context) {
        // Reads the debuggable flag from ApplicationInfo and does not touch the preferences.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getSharedPreferences(context);
        // The instanceof check makes a value stored under another type return defaultValue instead
        // of throwing ClassCastException. A missing key gives null, which also fails the check.
        return sp.getAll().get(key) instanceof Boolean ? sp.getBoolean(key, defaultValue) : defaultValue;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getSharedPreferences(context);
        // Only an Integer passes this check, so a Long written by putLong under this key reads as
        // defaultValue.
        return sp.getAll().get(key) instanceof Integer ? sp.getInt(key, defaultValue) : defaultValue;
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getAll().get(key) instanceof String ? sp.getString(key, defaultValue) : defaultValue;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getSharedPreferences(context);
        // A value written by putInt fails the Long check, so getLong(ctx, k, 0) returns 0 even
        // after putInt(ctx, k, 5).
        return sp.getAll().get(key) instanceof Long ? sp.getLong(key, defaultValue) : defaultValue;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getSharedPreferences(context);
        // Only a Float passes this check, so no double-typed value is ever returned from here.
        return sp.getAll().get(key) instanceof Float ? sp.getFloat(key, defaultValue) : defaultValue;
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Editor editor = sp.edit();
        // commit() blocks until the write finishes, and its success result is not passed back to
        // the caller.
        editor.putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Editor editor = sp.edit();
        editor.putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Editor editor = sp.edit();
        editor.putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Editor editor = sp.edit();
        // This pairs with getLong; reading the same key with getInt returns that method's default
        // because the stored type is Long.
        editor.putLong(key, value).commit();
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Editor editor = sp.edit();
        editor.putFloat(key, value).commit();
    }

    /**
     * JSONObject.put throws JSONException for a null key. The catch prints the stack trace and
     * leaves json unchanged, so the caller never sees the failure. A null value removes the key.
     */
    public static void putJsonString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * put with a double throws for NaN or infinite values, and this catch swallows that exception.
     */
    public static void putJsonDouble(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is stored as given, and a null value removes any existing mapping for the key.
     */
    public static void putJsonObject(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
