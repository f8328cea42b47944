package com.appsflyer.ad;

import ads3.MediationInitializer;

class NetOptStateRunnable implements Runnable {
    final boolean enabled;
    final NetOptListenerImpl listener;

    NetOptStateRunnable(NetOptListenerImpl listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        MediationInitializer.applyUnitIds(this.enabled);
    }
}
