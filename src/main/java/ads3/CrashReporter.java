/*
 * Sends errors to Firebase Crashlytics. init sets the SDK context, starts AnalyticsFacade, resets
 * the stored last-report hash, registers DefaultParams and passes the analytics uid to
 * Crashlytics. reportError(String) skips repeats of the last message using a salted hash kept in
 * Prefs, then delegates to the Context overload. The event and page methods do nothing.
 */
package ads3;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import com.appsflyer.independent.SdkContext;
import common.CommonPrefs;
import app.attribution.Prefs;
import app.core.AnalyticsFacade;

/**
 * CrashReporter - 通过 Firebase Crashlytics 上报错误
 *
 * 事件和页面统计方法为空实现
 */
public class CrashReporter {
    private static String TAG = XorCipher.xorToString(new byte[]{}, "");

    public static void init(Application application, String configKey) {
        Prefs.isDebug(application);
        SdkContext.setContext(application);
        AnalyticsFacade.init(application);
        // Resetting to 0 lets the first message after init be reported, unless its salted hash
        // happens to equal 0.
        Prefs.putInt(application, XorCipher.xorToString(new byte[]{}, ""), 0);
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AnalyticsFacade.addParams(XorCipher.xorToString(new byte[]{}, ""), new DefaultParams());
        setUserId(AnalyticsFacade.getUid());
    }

    public static void reportError(String message) {
        try {
            // 同一消息只上报一次：与上次上报的哈希相同则跳过
            int hash = (CommonPrefs.getSalt(SdkContext.getContext()) + message).hashCode();
            if (hash != Prefs.getInt(SdkContext.getContext(),
                    XorCipher.xorToString(new byte[]{}, ""), 0)) {
                reportError(SdkContext.getContext(), message);
                // The hash is stored only after the report call returns, so an exception there
                // leaves the old hash in place.
                Prefs.putInt(SdkContext.getContext(),
                        XorCipher.xorToString(new byte[]{}, ""), hash);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserId(String uid) {
        try {
            // An empty or null uid is ignored rather than sent to Crashlytics.
            if (!TextUtils.isEmpty(uid)) {
                FirebaseCrashlytics.getInstance().setUserId(uid);
            }
        } catch (Exception exception) {
        }
    }

    public static void reportError(Context context, String message) {
        try {
            // The message is wrapped in a new Throwable, so the recorded stack trace points here
            // rather than at the caller.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        } catch (Exception exception) {
        }
    }

    public static void reportError(Context context, Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception exception) {
        }
    }

    public static void onEvent(Context context, String eventID) {
    }

    public static void onEvent(Context context, String eventID, String eventValue) {
    }

    public static void onEvent(Context context, String eventID, Map<String, String> params) {
    }

    public static void onEventValue(Context context, String eventID, Map<String, String> params, int value) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
