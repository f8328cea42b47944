/*
 * Exercises the game's device calls from start-up: sharing, clipboard and toast, opening pages and
 * stores, feedback, vibration, decrypting empty data and offerwall setup. Each call is made by
 * name through Start.call. Its effect is read from Robolectric's shadows (started intents,
 * clipboard, toasts, vibrator) and from static fields on the game's own classes. next() consumes
 * started intents one at a time in the order they were started, so a test's assertions must follow
 * the order of its calls.
 */
package jobs;

import static app.host.Start.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.quaviro.screpvp.App;
import com.quaviro.screpvp.GameConfig;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.Tapjoy;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.host.Start;
import app.support.SystemUtils;

// Jobs 10 (share, copy, open, toast, rate, update, feedback), 11 (vibrate), 12 (decrypt's empty-data check)
// and 14 (offerwall), from the start, the game's calls made by name.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceJobsTest {

    private static Intent next() {
        // Removes and returns the oldest intent started through the application, or null when none
        // is left.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareOpensAChooserAndTellsUnityOnResumeOnceItFinished() throws Exception {
        ActivityController<? extends Activity> game = Start.start();
        call(game.get(), "screpvp_share", "{\"content\":\"join me\"}");
        // The share is started as a chooser that wraps the actual share intent.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The content field of the JSON argument ends up as an extra on the wrapped intent.
        assertEquals("join me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(""));
        // Moves the clock 3.5 seconds on before the game comes back to the front, so delayed work
        // from the share has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        UnityPlayer.sentMessages.clear();
        game.pause().resume();
        Start.idle();
        // On the resume after the share, one of the messages sent to the game has the text true.
        assertTrue(UnityPlayer.sentMessages.stream().anyMatch(m -> m[2].equals("true")));
        java.lang.reflect.Field finished = com.quaviro.screpvp.ShareHelper.class.getDeclaredField("shareFinished");
        finished.setAccessible(true);
        finished.set(null, false); // the flag is process-wide: later tests start without a finished share
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndToastShowsIt() throws Exception {
        Activity game = Start.start().get();
        call(game, "screpvp_copy", "label", "copied text");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text lands as the first item of the primary clip; the label argument is not checked.
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        call(game, "screpvp_toast", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openCallsStartTheBrowserTheAppAndTheStorePages() throws Exception {
        Activity game = Start.start().get();
        String own = game.getPackageName();
        call(game, "screpvp_openWebPage", "https://example.com/page");
        // Each open call starts one activity, taken here in call order.
        assertEquals("https://example.com/page", next().getDataString());
        call(game, "screpvp_openApp", own);
        assertEquals(own, next().getComponent().getPackageName());
        call(game, "screpvp_openMarket", "com.other.game", "ref42");
        assertEquals("com.other.gameref42", next().getDataString());
        call(game, "screpvp_openAppInGooglePlayByPg", "com.other.game");
        // Only the start is checked: the data begins with the package name.
        assertTrue(next().getDataString().startsWith("com.other.game"));
        for (String name : new String[] {"screpvp_openAppInGooglePlay", "screpvp_rateStar"}) {
            call(game, name);
            // Both calls open the app's own page, whose data string is just its package name.
            assertEquals(own, next().getDataString());
        }
        call(game, "screpvp_updateApp", "https://example.com/update");
        assertEquals("https://example.com/update", next().getDataString());
        // no update URL given: the app's own store page
        call(game, "screpvp_updateApp", "");
        assertEquals(own, next().getDataString());
    }

    @Test
    public void feedbackWithNoMailAppToastsInstead() throws Exception {
        Activity game = Start.start().get();
        // The toast count is taken first, since start-up may have shown toasts of its own.
        int before = ShadowToast.shownToastCount();
        call(game, "screpvp_feedback", "{\"subject\":\"bug\",\"message\":\"it broke\",\"stack\":\"at x\"}");
        // Robolectric has no mail app to take the feedback, so exactly one toast is shown instead.
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void vibrateStartsTheVibratorAndCancelStopsIt() throws Exception {
        Activity game = Start.start().get();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        call(game, "screpvp_vibrate", 300L, 128);
        // the game's thread sets the vibrating flag before the duration: wait for both
        for (long end = System.currentTimeMillis() + 5000; shadowOf(vibrator).getMilliseconds() != 300
                && System.currentTimeMillis() < end; ) Thread.sleep(10);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibrator was given the 300 ms passed in; the second argument is not checked.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        call(game, "screpvp_virateCancel");
        // Cancel takes effect at once, with no wait needed.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void decryptingEmptyDataGivesEmpty() throws Exception {
        // With an empty data argument the result is an empty string.
        assertEquals("", call(Start.start().get(), "screpvp_decryptedString", "key", "", "salt"));
    }

    @Test
    public void sendUidCreatesTheOfferwallProvidersFromTheKeys() throws Exception {
        Activity game = Start.start().get();
        // The keys are set before sendUID, which creates the offerwall providers from them.
        GameConfig.ironSourceAppKey = "iron-key";
        GameConfig.tapjoySdkKey = "tapjoy-key";
        call(game, "screpvp_sendUID", "u42");
        assertEquals("u42", App.UID);
        // The uid is also saved in preferences through SystemUtils.
        assertEquals("u42", SystemUtils.getString(game, "", ""));
        // Both providers report ready afterwards.
        assertTrue(IronSource.isOfferwallAvailable());
        assertTrue(Tapjoy.isConnected());
    }
}
