/*
 * Stores and reads the signed-in session's uid, account id and token as three prefs entries. Reads
 * are public, but writes are package-private, so only code in app.core, such as UidUpdateTask, can
 * change them.
 */
package app.core;

import com.appsflyer.independent.SdkContext;

import app.attribution.Prefs;

/**
 * The logged-in user's id, account id and session token, kept in the prefs
 */
public class SessionPrefs {
    private static final String UID = "session_uid";
    private static final String ACCOUNT_ID = "session_account_id";
    private static final String TOKEN = "session_token";

    /**
     * Before the first write, this and getToken answer "", and getAccountId answers 0.
     */
    public static String getUid() {
        return Prefs.getString(SdkContext.getContext(), UID, "");
    }

    public static long getAccountId() {
        return Prefs.getLong(SdkContext.getContext(), ACCOUNT_ID, 0L);
    }

    public static String getToken() {
        return Prefs.getString(SdkContext.getContext(), TOKEN, "");
    }

    static void setUid(String uid) {
        Prefs.putString(SdkContext.getContext(), UID, uid);
    }

    static void setAccountId(long accountId) {
        Prefs.putLong(SdkContext.getContext(), ACCOUNT_ID, accountId);
    }

    static void setToken(String token) {
        Prefs.putString(SdkContext.getContext(), TOKEN, token);
    }
}
