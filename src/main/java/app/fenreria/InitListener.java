/*
 * Receives the SDK's initialization callback, marks the manager initialized and queues the first
 * rewarded load on the manager's main-thread handler.
 */
package app.fenreria;

import app.crypto.XorCipher;
import android.util.Log;

import com.fenreria.sdk.core.SdkInitializationListener;


class InitListener implements SdkInitializationListener {

    final FenreriaManager manager;

    InitListener(FenreriaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationFinished() {
        Log.v(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // Set before posting so that loadRewardedAd's initialized check passes when the task runs.
        manager.initialized = true;
        manager.mHandler.post(new LoadRewardedTask(this));
    }
}
