package billing;

import com.android.billingclient.api.BillingClient;

class DisconnectTask implements Runnable {
  final BillingManager2 manager;

  DisconnectTask(BillingManager2 manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onDebugLog("startConnection", BillingClient.BillingResponseCode.OK);
  }
}
