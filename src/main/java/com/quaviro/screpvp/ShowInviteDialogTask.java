package com.quaviro.screpvp;

class ShowInviteDialogTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowInviteDialogTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageHelper.share(activity, GameConfig.channelId, R.id.action_invite_again, activity.getString(R.string.invite_message), App.INVITE_CODE, "");
    }
}
