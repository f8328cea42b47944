/*
 * Adapts StringCallback for Unity: every string received is sent unchanged through
 * UnitySendMessage to an object and method whose names are decoded by XorCipher.
 */
package com.quaviro.screpvp;

import com.unity3d.player.UnityPlayer;

import app.crypto.XorCipher;

import callbacks.StringCallback;

class UnityCallback implements StringCallback{
    final UnityPlayerActivity activity;

    UnityCallback(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void onString(String message) {
        UnityPlayer.UnitySendMessage(XorCipher.xorToString(new byte[]{},""), XorCipher.xorToString(new byte[]{},""), message);
    }
}
