package com.quaviro.screpvp;

import app.crypto.XorCipher;

import model.InviteInfo;

import core.ActivityHolder;

import ad.bridge.AdBridge;

final class InviteTask implements Runnable {

    final InviteInfo inviteInfo;

    InviteTask(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    @Override
    public void run() {
        try {
            AdBridge.getInstance().logUserInvite(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            ShareHelper.copyToClipboard(ActivityHolder.activity, inviteInfo.content, XorCipher.xorToString(new byte[]{}, ""));
            ShareHelper.shareText(ActivityHolder.activity, null, inviteInfo.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
