/*
 * Sets the AppLovin user identifier from the saved session uid; while the uid is empty, it reposts
 * MediationInitializer's retry task on the shared handler after two seconds.
 */
package ads3;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.SdkContext;
import app.core.SessionPrefs;

import com.applovin.sdk.AppLovinSdk;


final class UserIdInitializer implements Runnable {

    @Override
    public void run() {

        MediationInitializer.userIdAttempts++;
        // The counter rises before this check, so counting from zero, runs one to seven go on and
        // the eighth stops retrying.
        if (MediationInitializer.userIdAttempts >= 8) {
            return;
        }

        String uid = SessionPrefs.getUid();

        if (!TextUtils.isEmpty(uid)) {
            Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            AppLovinSdk.getInstance(SdkContext.getContext()).setUserIdentifier(uid);
        } else {
            // Retry until the user id is available.
            SdkContext.getHandler().postDelayed(MediationInitializer.userIdRetryTask, 2000L);
        }
    }
}
