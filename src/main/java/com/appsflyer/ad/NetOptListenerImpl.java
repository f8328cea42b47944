package com.appsflyer.ad;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

class NetOptListenerImpl implements NetOptListener {
    final AdsFacade owner;

    NetOptListenerImpl(AdsFacade adsFacade) {
        this.owner = adsFacade;
    }

    @Override
    public void onNetOptChanged(boolean enabled) {
        try {
            AdContext.getHandler().post(new NetOptStateRunnable(this, enabled));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
