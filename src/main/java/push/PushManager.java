/*
 * Both methods only write static fields in ActivityState, and the last value given wins. init
 * dereferences activity, so a null activity throws before anything is stored.
 */
package push;

import android.app.Activity;

import callbacks.StringCallback;
import state.ActivityState;

/** Hands the game's activity and string callback to the push and referrer paths. */
public class PushManager {

    /** A notification click reopens {@code activity}'s class. */
    public static void init(Activity activity) {
        ActivityState.currentActivity = activity;
        // getClass gives the runtime class, so an activity subclass is recorded rather than a
        // declared base type.
        ActivityState.targetClass = activity.getClass();
    }

    public static void registerCallback(StringCallback callback) {
        ActivityState.stringCallback = callback;
    }
}
