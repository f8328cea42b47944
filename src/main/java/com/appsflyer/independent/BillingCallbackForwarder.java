/*
 * Passes billing results from BillingManager on to the BillingListener stored in the class
 * instance. Each of the four callbacks reads that field at the moment it fires and does nothing
 * when it is null, so the listener can be set or replaced after BillingManager.init.
 */
package com.appsflyer.independent;

import billing.BillingResultListener;

class BillingCallbackForwarder implements BillingResultListener {
    /**
     * Holds the instance whose billingListener field is read on every callback.
     */
    final AppsFlyerLib appsFlyerLib;
    BillingCallbackForwarder(AppsFlyerLib appsFlyerLib) {
        this.appsFlyerLib = appsFlyerLib;
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        if (this.appsFlyerLib.billingListener != null) {
            this.appsFlyerLib.billingListener.onBillingQueryItemDetailsFinished();
        }
    }

    @Override
    public void onBillingSubscribePurchased(String productId) {
        if (this.appsFlyerLib.billingListener != null) {
            this.appsFlyerLib.billingListener.onBillingSubscribePurchased(productId);
        }
    }

    @Override
    public void onBillingIapPurchased(String productId, String purchaseData) {
        if (this.appsFlyerLib.billingListener != null) {
            this.appsFlyerLib.billingListener.onBillingIapPurchased(productId,purchaseData);
        }
    }

    @Override
    public void onBillingPurchasesResult(int resultCode) {
        if (this.appsFlyerLib.billingListener != null) {
            this.appsFlyerLib.billingListener.onBillingPurchasesResult(resultCode);
        }
    }
}
