// Stands in for the Unity player's multi-window helper (Unity engine host).
package com.unity3d.player;

import android.app.Activity;

public final class MultiWindowSupport {
    private MultiWindowSupport() {}

    // The game keeps running while visible only when it shares the screen with another window.
    public static boolean getAllowResizableWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
