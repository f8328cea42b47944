/*
 * Plain public static fields with no locking. Each starts null until PushManager or other code
 * assigns it, so readers must handle null.
 */
package state;

import android.app.Activity;

import callbacks.StringCallback;

/** State shared by push and the install referrer: the game's activity and its string callback. */
public class ActivityState {
    public static StringCallback stringCallback;
    public static Class targetClass;
    public static Activity currentActivity;
}
