/*
 * Holds an order id and, when run, asks the AdBridge singleton to consume that order; nothing
 * comes back to the caller.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class ConsumeGSpaceOrderTask implements Runnable {
    final String orderId;
    final UnityPlayerActivity activity;

    ConsumeGSpaceOrderTask(UnityPlayerActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }
    @Override
    public void run() {
        AdBridge.getInstance().consumeGSpaceOrder(orderId);
    }
}
