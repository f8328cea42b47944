/*
 * Receives billing-client connection callbacks and records their outcome on a
 * BillingClientWrapper: a successful setup marks it connected and runs an optional callback, every
 * setup result is stored as its response code, and a disconnect clears the connected flag.
 */
package billing;

import app.crypto.XorCipher;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class StartConnectionListener implements BillingClientStateListener {
  final Runnable onReady;
  final BillingClientWrapper manager;

  StartConnectionListener(BillingClientWrapper manager, Runnable onReady) {
    this.manager = manager;
    this.onReady = onReady;
  }

  @Override
  public void onBillingSetupFinished(BillingResult responseCode) {
    int response = responseCode.getResponseCode();
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + response);
    if (response == BillingClient.BillingResponseCode.OK) {
      manager.connected = true;
      if (onReady != null) {
        onReady.run();
      }
    }
    // Stored only after onReady runs, so onReady still sees the previous value of
    // manager.responseCode.
    manager.responseCode = response;
  }

  @Override
  public void onBillingServiceDisconnected() {
    // responseCode keeps the last setup result here.
    manager.connected = false;
  }
}
