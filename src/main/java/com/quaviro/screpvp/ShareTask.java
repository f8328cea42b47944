package com.quaviro.screpvp;

import core.AppGlobals;

import app.support.SystemUtils;

final class ShareTask implements Runnable {

    final String payload;

    ShareTask(String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        SystemUtils.launchApp(AppGlobals.activity, this.payload);
    }
}
