// Stand-in for the Maticoo ads SDK: it only hears the activity's pause and resume.
package com.maticoo.sdk.core;

import android.app.Activity;

public class MaticooAds {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
