package app.referrer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.k_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.core.AnalyticsFacade;
import strings.StringDecoder;
import app.util2.AppHelper;

public class InstallReferrerManager {
        private static class InstanceHolder {
        private final static InstallReferrerManager instance = new InstallReferrerManager();
    }

    public static InstallReferrerManager getInstance() {
        return InstanceHolder.instance;
    }
    
    public static String TAG = "";
    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }
    InstallReferrerClient referrerClient;
    Runnable runnable = null;
    static boolean referrerHandled = false;
    final static Handler handler = new Handler();
    static int retryCount = 0;
    static final long retryTimeOut = 180000;

    final void handleReferrer(
            Context context,
            String referrer
    ) {
        try {
            sendReferrerEvent(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportReferrer(referrer);
        AppHelper.putString(context, StringDecoder.decode(new byte[]{}, ""), referrer);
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
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, "")
                + context.getPackageName() + StringDecoder.decode(new byte[]{}, "") + referrerStr);
        List<String> params = Arrays.asList(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));

        Map<String, String> eventData = new LinkedHashMap<>();
        for (String key : params) {
            addParamIfPresent(uri, key, eventData);
        }

        for (Map.Entry<String, String> entry : eventData.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") +
                    entry.getKey() + StringDecoder.decode(new byte[]{}, "")
                    + entry.getValue());
        }
        Analytics.onEvent(context, StringDecoder.decode(new byte[]{}, ""), eventData);
    }

    private void addParamIfPresent(Uri uri, String key, Map<String, String> eventData) {
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            eventData.put(key, value);
        }
    }

    private void reportReferrer(String referrer) {
        try {
            AnalyticsFacade.logInviteCode(StringDecoder.decode(new byte[]{}, ""), referrer);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void reportStoredReferrer() {
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            reportReferrer(referrer);
        }
    }

    public String getInstallReferrer() {
        return AppHelper.getString(k_2.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void init(Context context) {

        if (context.isRestricted()) {
            return;
        }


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
