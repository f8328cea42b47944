package billing;

import com.android.billingclient.api.BillingClient;

class DisconnectTask implements Runnable {
  final BillingClientWrapper manager;

  DisconnectTask(BillingClientWrapper manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onDebugLog("startConnection", BillingClient.BillingResponseCode.OK);
  }
}
