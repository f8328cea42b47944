/*
 * Shared statics: activity is null until assigned elsewhere, and GSON is one Gson instance for all
 * callers.
 */
package core;

import android.app.Activity;

import com.google.gson.Gson;

/** The activity the game runs in, for the helpers that start intents, toasts and dialogs. */
public class AppGlobals {
    public static Activity activity;
    public static final Gson GSON = new Gson();
}
