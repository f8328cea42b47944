/*
 * run passes the request's subject, message, stack and last error to
 * PackageHelper.sendFeedbackEmail, using whichever activity AppGlobals holds at the moment it
 * runs.
 */
package com.quaviro.screpvp;

import core.AppGlobals;
import model.FeedbackInfo;

/** Opens the feedback mail for the game's feedback request (on the UI thread). */
final class FeedbackMailTask implements Runnable {
    final FeedbackInfo info;

    FeedbackMailTask(FeedbackInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        PackageHelper.sendFeedbackEmail(AppGlobals.activity, info.subject, 0, info.message, info.stack, info.lastError);
    }
}
