package billing;

import com.android.billingclient.api.BillingClient;

class ConnectedTask implements Runnable {
  final BillingManager2 manager;

  ConnectedTask(BillingManager2 manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onDebugLog("connected", BillingClient.BillingResponseCode.OK);
  }
}
