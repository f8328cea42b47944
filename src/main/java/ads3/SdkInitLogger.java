/*
 * Callback run when the AppLovin SDK finishes initializing; it writes one verbose log line by
 * calling Log directly, so Logger's enabled switch does not silence it.
 */
package ads3;

import app.crypto.XorCipher;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;


final class SdkInitLogger implements AppLovinSdk.SdkInitializationListener {

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }
}
