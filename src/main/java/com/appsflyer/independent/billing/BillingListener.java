/*
 * Four callbacks: a purchases result code, the end of the item-details query, in-app purchase data
 * with its signature, and subscription JSON.
 */
package com.appsflyer.independent.billing;

/**
 * Billing results for the game (AppsFlyerLib.setBillingListener)
 */
public interface BillingListener {
    void onBillingPurchasesResult(int code);

    void onBillingQueryItemDetailsFinished();

    void onBillingIapPurchased(String originalJson, String signature);

    void onBillingSubscribePurchased(String json);
}
