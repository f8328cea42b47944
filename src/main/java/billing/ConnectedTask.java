/*
 * Runnable for runWhenConnected that only sends the listener a debug entry with action "connected"
 * and code OK.
 */
package billing;

import com.android.billingclient.api.BillingClient;

class ConnectedTask implements Runnable {
  final BillingClientWrapper manager;

  ConnectedTask(BillingClientWrapper manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onDebugLog("connected", BillingClient.BillingResponseCode.OK);
  }
}
