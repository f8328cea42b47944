package ads3;

import android.util.Log;

/**
 * Utility class for logging Android SDK messages.
 */
public class Logger {

    private static boolean enabled = false;

    /**
     * @return TRUE if logging is currently enabled for the SDK,
     *         FALSE if it is currently disabled.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        if (enabled) Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }

    /**
     * @param isEnabled TRUE to enable logging for the SDK,
     *                  FALSE to disable.
     */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void warning(String tag, String message) {
        if (enabled) Log.w(tag, message);
    }

    public static void verbose(String tag, String message) {
        if (enabled) Log.v(tag, message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (enabled) Log.d(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (enabled) Log.e(tag, message, throwable);
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (enabled) Log.i(tag, message, throwable);
    }

    public static void warning(String tag, Throwable throwable) {
        if (enabled) Log.w(tag, throwable);
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        if (enabled) Log.v(tag, message, throwable);
    }

    public static void warning(String tag, String message, Throwable throwable) {
        if (enabled) Log.w(tag, message, throwable);
    }
}
