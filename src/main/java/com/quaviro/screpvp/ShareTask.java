package com.quaviro.screpvp;

import core.ActivityHolder;

import app.support.SystemUtils;

final class ShareTask implements Runnable {

    final String payload;

    ShareTask(String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        SystemUtils.launchApp(ActivityHolder.activity, this.payload);
    }
}
