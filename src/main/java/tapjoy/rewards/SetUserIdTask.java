/*
 * Sets the Tapjoy user ID once a session uid exists, polling every 2 seconds on the manager's
 * main-looper handler while the uid is still empty.
 */
package tapjoy.rewards;

import android.text.TextUtils;

import com.tapjoy.Tapjoy;

import app.core.SessionPrefs;

class SetUserIdTask implements Runnable {
    final TapjoyManager manager;

    SetUserIdTask(TapjoyManager manager) {
        this.manager = manager;
    }

    // Waits for a uid to become available, giving up after 8 attempts.
    @Override public void run() {
        TapjoyManager.retryCount++;
        // The static counter is incremented before this check, so only the first seven runs try;
        // the eighth and later ones return without reading the uid.
        if (TapjoyManager.retryCount >= 8) return;
        String uid = SessionPrefs.getUid();
        if (!TextUtils.isEmpty(uid)) {
            Tapjoy.setUserID(uid, new SetUserIdListener(this));
        } else {
            TapjoyManager.handler.postDelayed(manager.retryRunnable, 2000L);
        }
    }
}
