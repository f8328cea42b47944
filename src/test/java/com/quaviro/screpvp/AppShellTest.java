/*
 * Drives AppActivity on Robolectric's clock to check when it opens the game activity. It waits
 * while App.idfaFetched is false, then opens the game either soon after the flag turns true or
 * after its retries run out.
 */
package com.quaviro.screpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.host.Start;

// The app shell from the start: the launcher waits for the advertising id.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppShellTest {

    /**
     * Advances the main looper's clock by ms and runs everything that falls due, unlike
     * Start.idle, which runs only work already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherOpensTheGameOnceTheAdvertisingIdIsInOrAfterItsRetries() throws Exception {
        // A full app start must open the game and leave idfaFetched true.
        assertTrue(Start.start().get() instanceof UnityPlayerActivity);
        assertTrue(App.idfaFetched);
        Application app = RuntimeEnvironment.getApplication();
        // The flag is reset by hand so a fresh launcher replays the wait.
        App.idfaFetched = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        // After one second of looper time nothing has started. Within 200 ms of the flag turning
        // true, the game must open.
        idleFor(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        App.idfaFetched = true;
        idleFor(200);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        App.idfaFetched = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Worked timing with the flag never set: nothing opens by 1800 ms and the game opens by
        // 2000 ms, so the retries give up between those two times.
        idleFor(1800);
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(200);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
