/*
 * Registers itself for one broadcast action on construction. On each broadcast it checks
 * connectivity and sends "true" or "false" to a Unity object through UnitySendMessage.
 */
package com.quaviro.screpvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.crypto.XorCipher;

import com.unity3d.player.UnityPlayer;

import app.support.Logger;

public class NetworkChangedReceiver extends BroadcastReceiver {
    
    /**
     * Registration happens in the constructor with the given context, so delivery starts as soon
     * as the object exists.
     */
    public NetworkChangedReceiver (Context context) {
        IntentFilter filter = new IntentFilter ();
        filter.addAction (XorCipher.xorToString(new byte[]{},""));
        context.registerReceiver (this, filter);
    }
    
    @Override
    public void onReceive (Context context, Intent intent) {
        // Exceptions from the check, the logging or the Unity call are printed and swallowed here.
        try {
            boolean status = app.support.PackageHelper.isNetworkConnected (context);
            System.out.println (XorCipher.xorToString(new byte[]{},"") + status);
            Logger.verbose (XorCipher.xorToString(new byte[]{},"") + status);
            UnityPlayer.UnitySendMessage (XorCipher.xorToString(new byte[]{},""), XorCipher.xorToString(new byte[]{},""), String.valueOf (status));
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }
}
