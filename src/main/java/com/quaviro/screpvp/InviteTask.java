/*
 * Runnable that shares an invite: it logs the invite through AdBridge, copies the invite content
 * to the clipboard, then opens a text share of that content. An exception stops the remaining
 * steps and is printed.
 */
package com.quaviro.screpvp;

import app.crypto.XorCipher;

import model.InviteInfo;

import core.AppGlobals;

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
            ShareHelper.copyToClipboard(AppGlobals.activity, inviteInfo.content, XorCipher.xorToString(new byte[]{}, ""));
            ShareHelper.shareText(AppGlobals.activity, null, inviteInfo.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
