/*
 * Wraps Android logging so that no message is written until init turns the debug flag on. init
 * also replaces the default tag used by verbose(message). The one-argument error and debug methods
 * log with an empty tag instead, and the two-argument forms use the tag the caller passes.
 */
package app.support;

import android.util.Log;

import app.crypto.XorCipher;

public class Logger {
    private static String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * False by default, so every call is a no-op until init is called with true.
     */
    private static boolean DEBUG;

    public static void init(String tag, boolean debug) {
        TAG = tag;
        DEBUG = debug;
    }


    public static void verbose(String TAG, String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }

    public static void verbose(String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }


    public static void error(String TAG, String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    public static void error(String message) {
        if (DEBUG) {
            Log.e("", message);
        }
    }


    public static void debug(String TAG, String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String message) {
        if (DEBUG) {
            Log.d("", message);
        }
    }


}
