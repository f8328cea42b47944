/*
 * Runnable that launches an installed app by package name, using the activity held in AppGlobals
 * when it runs.
 */
package com.quaviro.screpvp;

import core.AppGlobals;

import app.support.SystemUtils;

final class OpenAppTask implements Runnable {

    final String packageName;

    OpenAppTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        SystemUtils.launchApp(AppGlobals.activity, this.packageName);
    }
}
