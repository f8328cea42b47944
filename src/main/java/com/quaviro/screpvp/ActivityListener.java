/*
 * Base listener whose callbacks for activity pause, activity resume and app init all do nothing
 * until a subclass overrides them.
 */
package com.quaviro.screpvp;

import android.app.Activity;

public class ActivityListener {
    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onAppInit(App app) {
    }
}
