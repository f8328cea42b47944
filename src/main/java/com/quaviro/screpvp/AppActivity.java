package com.quaviro.screpvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.crypto.XorCipher;
import ad.bridge.AdBridge;

/**
 * Main application activity
 * Forwards to the next activity once the IDFA has been fetched
 */
public class AppActivity extends Activity {

    final Handler handler = new Handler();
    int retryCount = 0;

    Runnable runnable = new WaitForIdfaTask(this);

    /**
     * Launch the appropriate next activity
     */
    final void launchNextActivity() {
        Intent intent =BuildConfig.DEBUG ? new Intent(XorCipher.xorToString(new byte[]{}, "")).setPackage(getPackageName())
                : new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdBridge.getInstance().isBillingTestPackName(this);

        // Launch right away once the IDFA has been fetched
        if (App.idfaFetched) {
            launchNextActivity();
            return;
        }
        // Otherwise check again later
         handler.postDelayed(runnable, 200);
    }
}
