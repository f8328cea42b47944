// Stand-in for lifecycle-process's ProcessLifecycleOwner (an AAR): the app's lifecycle, moved by its activities' callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Application registeredTo;
    private int started;
    private int resumed;

    // the real one starts itself from a content provider; here the first get() registers with the app
    public static LifecycleOwner get() {
        // Activities started before the first call are never counted, so the state stays CREATED
        // until one starts later; the real owner counts from app start.
        Application app = ActivityThread.currentApplication();
        if (app != null && INSTANCE.registeredTo != app) {
            app.registerActivityLifecycleCallbacks(INSTANCE);
            INSTANCE.registeredTo = app;
        }
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) lifecycle.moveTo(Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1) lifecycle.moveTo(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and stop go out at once, whereas ProcessLifecycleOwner delays them briefly so an
        // activity swap or rotation emits neither.
        if (resumed > 0 && --resumed == 0) lifecycle.moveTo(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) lifecycle.moveTo(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private final class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
            // A repeated add replaces the entry and replays the catch-up events; LifecycleRegistry
            // ignores an observer it already holds.
            observers.put(observer, target);
            for (State s = State.INITIALIZED; s.compareTo(state) < 0; s = Event.upFrom(s).getTargetState()) {
                target.onStateChanged(ProcessLifecycleOwner.this, Event.upFrom(s));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver target : new ArrayList<>(observers.values())) {
                target.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
