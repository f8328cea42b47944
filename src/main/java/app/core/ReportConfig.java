/*
 * Keeps one string in a static field; null is stored as an empty string, so getUid never returns
 * null and isUidUnset is true for both.
 */
package app.core;

import android.text.TextUtils;

/**
 * Holds the report key handed to AnalyticsFacade.init
 */
class ReportConfig {
    private static String uid = "";

    static void setUid(String key) {
        uid = key == null ? "" : key;
    }

    static String getUid() {
        return uid;
    }

    static boolean isUidUnset() {
        return TextUtils.isEmpty(uid);
    }
}
