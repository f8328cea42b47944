/*
 * Receives the install referrer service's connection callbacks for one init call and decides what
 * happens next. On a successful setup it reads the referrer details and hands a non-empty referrer
 * to the manager, then ends the connection whatever the response code. On disconnect it retries
 * through the manager's static counter: immediately for the first 100 attempts, then after a delay
 * posted on the shared handler, giving up at 120.
 */
package app.referrer;

import app.crypto.XorCipher;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;


class ReferrerStateListener implements InstallReferrerStateListener {

    /**
     * Kept for ReferrerRetryTask, which reads both fields to call init again.
     */
    final InstallReferrerManager manager;
    final Context context;

    ReferrerStateListener(InstallReferrerManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }
        // Trace: with retryCount at 99 the first branch raises it to 100 and reconnects at once.
        // The next disconnect takes the second branch, raising it to 101 and posting a delayed
        // retry. At 119 the increment reaches 120 and the pending task is removed, so 19 delayed
        // retries occur in all.
        if (!InstallReferrerManager.referrerHandled && InstallReferrerManager.retryCount < 100) {
            // Try to restart the connection on the next request to
            // Google Play by calling the startConnection() method.
            InstallReferrerManager.retryCount += 1;
            manager.init(context.getApplicationContext());
        } else if (!InstallReferrerManager.referrerHandled) {
            // try again but wait
            InstallReferrerManager.retryCount += 1;
            if (InstallReferrerManager.retryCount >= 120) {
                if (manager.runnable != null) {
                    InstallReferrerManager.handler.removeCallbacks(manager.runnable);
                    manager.runnable = null;
                }
                return;
            }
            // One runnable is reused, so removeCallbacks at the limit can find and cancel it.
            if (manager.runnable == null) {
                manager.runnable = new ReferrerRetryTask(this);
            }
            InstallReferrerManager.handler.postDelayed(manager.runnable,
                    InstallReferrerManager.retryTimeOut);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                // Connection established.
                ReferrerDetails response = null;
                try {
                    response = manager.referrerClient.getInstallReferrer();
                    // Both timestamps being zero is treated as no referrer, and the handled flag
                    // stays false.
                    if (response.getInstallBeginTimestampSeconds() > 0 ||
                            response.getReferrerClickTimestampSeconds() > 0) {
                        String referrer = response.getInstallReferrer();
                        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + referrer);
                        if (!TextUtils.isEmpty(referrer)) {
                            manager.handleReferrer(
                                    context.getApplicationContext(),
                                    referrer
                            );
                            // Set only after handleReferrer returns; if it throws, the catch below
                            // leaves the flag false.
                            InstallReferrerManager.referrerHandled = true;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                // API not available on the current Play Store app.
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                // Connection couldn't be established.
                break;
        }
        // Codes without a case here, and the OK path whether or not a referrer was found, also end
        // the connection.
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }
    }
}
