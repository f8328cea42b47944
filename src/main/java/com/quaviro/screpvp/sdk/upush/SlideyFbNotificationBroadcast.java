/*
 * Handles broadcasts from notification actions. onReceive reads an optional message string and an
 * int action code from the intent extras. A click records an event against the current activity
 * when there is one, then launches ActivityState.targetClass with the message attached; a dismiss
 * only logs, and any other code does nothing.
 */
package com.quaviro.screpvp.sdk.upush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.crypto.XorCipher;
import app.support.EventTimer;
import app.support.Logger;

import state.ActivityState;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {
    /**
     * Action codes read from the ACTION_EXTRA_KEY extra; NO_ACTION is used when the extra is
     * absent.
     */
    public static final int NO_ACTION = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static String ACTION_EXTRA_KEY = "";
    public static String MESSAGE_EXTRA_KEY = "";

    static {
        ACTION_EXTRA_KEY = XorCipher.xorToString(new byte[]{}, "");
        MESSAGE_EXTRA_KEY = XorCipher.xorToString(new byte[]{}, "");
    }

    /**
     * Nothing is launched when no target class has been registered in ActivityState.
     */
    private void startTargetActivity(Context context, String clickMsg) {
        Class targetClass = ActivityState.targetClass;
        if (targetClass != null) {
            Intent i = new Intent(context, targetClass);
            if (!TextUtils.isEmpty(clickMsg)) {
                i.putExtra(XorCipher.xorToString(new byte[]{}, ""), clickMsg);
            }
            // NEW_TASK is required because the receiver's context is not an activity; CLEAR_TOP
            // brings an existing instance of the target to the front.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            context.startActivity(i);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Default message, kept when the intent carries no MESSAGE_EXTRA_KEY extra.
        String clickMsg = XorCipher.xorToString(new byte[]{}, "");
        if (intent.hasExtra(MESSAGE_EXTRA_KEY)) {
            clickMsg = intent.getStringExtra(MESSAGE_EXTRA_KEY);
        }
        int action = NO_ACTION;
        if (intent.hasExtra(ACTION_EXTRA_KEY)) {
            action = intent.getIntExtra(ACTION_EXTRA_KEY, NO_ACTION);
        }
        switch (action) {
            case ACTION_CLICK:

                Activity activity = ActivityState.currentActivity;
                // The event is skipped when no activity is current, but the target activity is
                // still started below.
                if (activity != null) {
                    EventTimer.onEvent(activity, XorCipher.xorToString(new byte[]{}, ""), clickMsg);
                }
                Logger.debug(XorCipher.xorToString(new byte[]{}, ""));
                this.startTargetActivity(context, clickMsg);
                break;
            case ACTION_DISMISS:
                Logger.debug(XorCipher.xorToString(new byte[]{}, ""));
                break;
            default:
                break;
        }

    }
}
