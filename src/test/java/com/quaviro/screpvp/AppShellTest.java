package com.quaviro.screpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;

import app.host.Start;

// The app shell from the start: launcher, error report, connectivity to Unity.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppShellTest {

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherOpensTheGameOnceTheAdvertisingIdIsInOrAfterItsRetries() throws Exception {
        assertTrue(Start.start().get() instanceof UnityPlayerActivity);
        assertTrue(App.isfetchedIDFA);
        Application app = RuntimeEnvironment.getApplication();
        App.isfetchedIDFA = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        idleFor(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        App.isfetchedIDFA = true;
        idleFor(200);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        App.isfetchedIDFA = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        idleFor(1800);
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(200);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportErrorReportsAMessageOncePerVersion() throws Exception {
        UnityPlayerActivity game = (UnityPlayerActivity) Start.start().get();
        int before = FirebaseCrashlytics.getInstance().recorded.size();
        game.screpvp_reportError("boom");
        game.screpvp_reportError("boom");
        game.screpvp_reportError("other");
        assertEquals(before + 2, FirebaseCrashlytics.getInstance().recorded.size());
        assertEquals("other", FirebaseCrashlytics.getInstance().recorded.get(before + 1).getMessage());
    }

    @Test
    public void aConnectivityChangeSendsItsStateToUnity() throws Exception {
        UnityPlayerActivity game = (UnityPlayerActivity) Start.start().get();
        String action = null;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetworkChangedReceiver) action = w.intentFilter.getAction(0);
        }
        UnityPlayer.sentMessages.clear();
        game.sendBroadcast(new Intent(action));
        Start.idle();
        // the connectivity service's name is a hidden string, so the state read here is "not connected"
        assertEquals("false", UnityPlayer.sentMessages.get(0)[2]);
    }
}
