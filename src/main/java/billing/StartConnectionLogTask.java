/*
 * Runnable that reports a successful startConnection to the wrapper's listener as a debug log
 * entry with the OK response code.
 */
package billing;

import com.android.billingclient.api.BillingClient;

class StartConnectionLogTask implements Runnable {
  final BillingClientWrapper manager;

  StartConnectionLogTask(BillingClientWrapper manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onDebugLog("startConnection", BillingClient.BillingResponseCode.OK);
  }
}
