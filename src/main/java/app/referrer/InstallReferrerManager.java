/*
 * Obtains the app's install referrer from the Play install referrer service and passes it on to an
 * analytics event, an invite-code log, shared preferences and an optional listener. One lazily
 * created instance is shared. init opens a connection whose ReferrerStateListener calls back into
 * handleReferrer and drives retries through the static handler, retry counter and handled flag
 * kept here. getInstallReferrer and reportStoredReferrer later read the stored value back.
 */
package app.referrer;

import app.crypto.XorCipher;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.SdkContext;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads3.CrashReporter;
import app.core.AnalyticsFacade;
import app.util2.AppHelper;
import app.attribution.Prefs;

public class InstallReferrerManager {
        /**
         * Holder idiom: the JVM creates the instance once, when getInstance first touches this
         * class.
         */
        private static class InstanceHolder {
        private final static InstallReferrerManager instance = new InstallReferrerManager();
    }

    public static InstallReferrerManager getInstance() {
        return InstanceHolder.instance;
    }
    
    public static String TAG = "";
    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }
    InstallReferrerClient referrerClient;
    Runnable runnable = null;
    /**
     * Static retry state shared with ReferrerStateListener; referrerHandled turns true only after
     * a non-empty referrer has been handled, which stops further reconnects.
     */
    static boolean referrerHandled = false;
    final static Handler handler = new Handler();
    static int retryCount = 0;
    /**
     * Delay before a deferred reconnect, in milliseconds as Handler.postDelayed expects, so 180000
     * is three minutes.
     */
    static final long retryTimeOut = 180000;

    final void handleReferrer(
            Context context,
            String referrer
    ) {
        // A failure while building the event is caught, so the referrer is still logged, stored
        // and passed to the listener.
        try {
            sendReferrerEvent(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportReferrer(referrer);
        Prefs.putString(context, XorCipher.xorToString(new byte[]{}, ""), referrer);
        if (listener != null) {
            listener.onReferrerReceived(referrer);
        }
    }

    /**
     * Parses the referrer query parameters and reports them as an event.
     *
     * @param context     context
     * @param referrerStr referrer params
     */
    private void sendReferrerEvent(Context context, String referrerStr) {
        // The referrer arrives as a bare query string, so it is appended to a prefix built around
        // the package name to form a URI whose query parameters Uri can read.
        Uri uri = Uri.parse(XorCipher.xorToString(new byte[]{}, "")
                + context.getPackageName() + XorCipher.xorToString(new byte[]{}, "") + referrerStr);
        List<String> params = Arrays.asList(
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""));

        // LinkedHashMap keeps the order of the key list for the log lines and the event. Missing
        // or empty values are left out, so a referrer holding only one listed key yields a
        // one-entry map.
        Map<String, String> eventData = new LinkedHashMap<>();
        for (String key : params) {
            addParamIfPresent(uri, key, eventData);
        }

        for (Map.Entry<String, String> entry : eventData.entrySet()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") +
                    entry.getKey() + XorCipher.xorToString(new byte[]{}, "")
                    + entry.getValue());
        }
        CrashReporter.onEvent(context, XorCipher.xorToString(new byte[]{}, ""), eventData);
    }

    private void addParamIfPresent(Uri uri, String key, Map<String, String> eventData) {
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            eventData.put(key, value);
        }
    }

    private void reportReferrer(String referrer) {
        try {
            AnalyticsFacade.logInviteCode(XorCipher.xorToString(new byte[]{}, ""), referrer);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Nothing is sent when no referrer was stored, since the lookup then returns the empty
     * default.
     */
    public void reportStoredReferrer() {
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            reportReferrer(referrer);
        }
    }

    public String getInstallReferrer() {
        return Prefs.getString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
    }

    public void init(Context context) {

        if (context.isRestricted()) {
            return;
        }


        // Each call builds a new client and replaces the field, so the callbacks end and query the
        // latest connection.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext())
                .build();
        referrerClient.startConnection(new ReferrerStateListener(this, context));
    }

    private InstallReferrerManager() {
    }


    private ReferrerListener listener;

    /**
     * Sets the listener to be notified when a referrer has been received.
     */
    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }
}
