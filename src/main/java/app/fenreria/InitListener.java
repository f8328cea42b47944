package app.fenreria;

import android.util.Log;

import com.fenreria.sdk.core.SdkInitializationListener;

import crypto.StringDecoder;

class InitListener implements SdkInitializationListener {

    final FenreriaManager manager;

    InitListener(FenreriaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationFinished() {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[] {},
            ""));
        manager.initialized = true;
        manager.mHandler.post(new LoadRewardedTask(this));
    }
}
