package com.appsflyer.ad;

import ads3.MediationInitializer;

class NetOptStateRunnable implements Runnable {
    final boolean enabled;
    final NetOptListenerImpl listener;

    NetOptStateRunnable(NetOptListenerImpl netOptListenerImpl, boolean z) {
        this.listener = netOptListenerImpl;
        this.enabled = z;
    }

    @Override
    public void run() {
        MediationInitializer.applyUnitIds(this.enabled);
    }
}
