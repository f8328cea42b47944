/*
 * Singleton that holds a net-opt switch until it can be delivered. netOptCtrl records the wanted
 * state and marks it pending, and every activity start or resume retries delivery through
 * dispatch. dispatch calls the listener only when one is set and the held activity is alive and
 * not finishing, then clears pending, so each switch is delivered once.
 */
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

// The net-opt switch: the game turns it on or off; the listener re-points MAX to the net-opt or the normal unit set.
// The ad managers reload with the live activity, so a switch made while none is alive waits for the next one.
public class NetOptCtrl {
    private static final NetOptCtrl instance = new NetOptCtrl();
    private Application application;
    private String mediationVersion;
    private String skInterId;
    private String netOptConfig;
    private NetOptListener listener;
    private Activity activity;
    private boolean enabled = false;
    /**
     * True from a game switch until dispatch delivers it; a second switch before delivery
     * overwrites enabled, so only the latest state is sent, e.g. 1 then 0 delivers just false.
     */
    private boolean pending = false;
    /**
     * Changed only on delivery, so it keeps the last delivered state while a newer switch still
     * waits.
     */
    private boolean successUsed = false;

    public static NetOptCtrl getInstance() {
        return instance;
    }

    public void init(Application application, String mediationVersion) {
        this.application = application;
        this.mediationVersion = mediationVersion;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String skInterId, String netOptConfig) {
        this.skInterId = skInterId;
        this.netOptConfig = netOptConfig;
    }

    // from the game: non-zero switches to the net-opt units, zero back to the normal ones
    public void netOptCtrl(int value) {
        enabled = value != 0;
        pending = true;
        dispatch();
    }

    // the net-opt unit set was switched on and handed to the ad managers
    public boolean isSuccessUsed() {
        return successUsed;
    }

    public void onActivityStarted(Activity activity) {
        this.activity = activity;
        dispatch();
    }

    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        dispatch();
    }

    public void onActivityDestroyed(Activity activity) {
        // Forgets the activity only if it is the one held, so a late destroy of an older activity
        // keeps a newer one: A resumed, B resumed, A destroyed leaves B.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    private void dispatch() {
        if (!pending || listener == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Cleared before the call, so a listener that switches again sets pending anew and has
        // that switch delivered by its own dispatch instead of wiped.
        pending = false;
        listener.onNetOptChanged(enabled);
        // Set after the listener returns; e.g. netOptCtrl(0) delivered makes isSuccessUsed false.
        successUsed = enabled;
    }
}
