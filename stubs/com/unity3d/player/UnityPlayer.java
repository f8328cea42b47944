// Stands in for the Unity engine's player view (Unity engine host); the game itself is not here.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    /** Every UnitySendMessage that reached the game's side, in order: {object, method, message}. */
    public static final List<String[]> sentMessages = new CopyOnWriteArrayList<>();

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean paused = true;
    private boolean quitted;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        // This is only recorded here; the real player calls that method on the named game object.
        sentMessages.add(new String[]{object, method, message});
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void quit() {
        if (quitted) return;
        quitted = true;
        paused = true;
        if (lifecycleEvents != null) lifecycleEvents.onUnityPlayerQuitted();
    }

    /**
     * These are empty here; the real player passes them to the engine.
     */
    public void lowMemory() {}

    public void configurationChanged(Configuration newConfig) {}

    public void windowFocusChanged(boolean hasFocus) {}

    // The running game takes the input it is given.
    public boolean injectEvent(InputEvent event) {
        return !quitted && !paused;
    }
}
