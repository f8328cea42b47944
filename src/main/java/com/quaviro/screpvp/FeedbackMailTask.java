package com.quaviro.screpvp;

import core.AppGlobals;
import model.AdInfo;

/** Opens the feedback mail for the game's feedback request (on the UI thread). */
final class FeedbackMailTask implements Runnable {
    final AdInfo info;

    FeedbackMailTask(AdInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        PackageHelper.sendFeedbackEmail(AppGlobals.activity, info.subject, 0, info.message, info.stack, info.lastError);
    }
}
