/*
 * Builds the invite text from the invite_message resource, a space and App.INVITE_CODE, then hands
 * it to ShareHelper.shareText.
 */
package com.quaviro.screpvp;

class ShowInviteDialogTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowInviteDialogTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareHelper.shareText(activity, null, activity.getString(R.string.invite_message) + " " + App.INVITE_CODE);
    }
}
