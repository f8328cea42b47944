/*
 * Drives the game activity's ad features from start-up, calling its public methods by name through
 * Start.call. It watches what reaches the game through UnityPlayer.sentMessages, whose third
 * element per message is the text. Most tests start the game, supply the ad config with
 * AdConfig.supply, run posted work with Start.idle and clear sentMessages, so assertions see only
 * what their own calls send. The run counter, the recorded messages and the SDK singletons are
 * static and shared by every test in a run, which is why each test uses a new unit id.
 */
package jobs;

import static app.host.Start.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxAdView;
import com.fenreria.sdk.interactive.InteractiveAdView;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import app.host.AdConfig;
import app.host.Start;

// Jobs 1-6 and 17 from the start: start, rewarded video, interstitial, banner, icon and interactive ads,
// ad and SDK config, app-open ads. The game's calls are made by name, as Unity's bridge does.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdJobsTest {
    /**
     * Only ever increased, so successive tests get unit-1, unit-2 and so on and never reuse a
     * cached unit.
     */
    private static int run;

    private static List<String> messages() {
        List<String> texts = new ArrayList<>();
        // Only the text is kept; the other elements of each message are not compared.
        for (String[] m : UnityPlayer.sentMessages) texts.add(m[2]);
        return texts;
    }

    // The game with its ad config supplied (a fresh unit id each time: units are cached by id)
    private static Activity game() throws Exception {
        Activity game = Start.start().get();
        AdConfig.supply(Map.of("", "unit-" + (++run)));
        // Runs whatever supplying the config posted to the main looper, before the messages are
        // cleared.
        Start.idle();
        UnityPlayer.sentMessages.clear();
        return game;
    }

    private static ViewGroup player(Activity game) {
        // The player is the first child of the content frame; banner and splash views are added
        // inside it, so tests count or read its children.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startShowsThePlayerUnderTheSplashUntilHiddenAndSendsLifecycleStates() throws Exception {
        ActivityController<? extends Activity> controller = Start.start();
        Activity game = controller.get();
        assertTrue(com.appsflyer.independent.SdkContext.isFirstLaunchToday());
        ViewGroup player = player(game);
        assertTrue(player instanceof UnityPlayer);
        View splash = player.getChildAt(0);
        assertNotNull(splash);
        call(game, "screpvp_hideSplashPage");
        // Moves the clock one second on, running the work the hide scheduled, after which the
        // splash is detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(splash.getParent());

        UnityPlayer.sentMessages.clear();
        controller.pause();
        // Trace: the pause sends one message and the resume a second; the final pause, stop and
        // destroy add two more, four in all.
        assertEquals(1, UnityPlayer.sentMessages.size());
        controller.resume();
        assertEquals(2, UnityPlayer.sentMessages.size());
        controller.pause().stop().destroy();
        assertEquals(4, UnityPlayer.sentMessages.size());
    }

    @Test
    public void rewardedVideoIsNotShownBeforeItsAdLoadsThenShowsAndRewards() throws Exception {
        Activity game = Start.start().get();
        AdConfig.supply(Map.of("", "unit-" + (++run)));
        UnityPlayer.sentMessages.clear();
        // shown before its ad has loaded (the looper has not run yet): not ready, nothing reaches the game
        assertEquals(false, game.getClass().getMethod("screpvp_isPreLoadVideoAdSuccess", String.class).invoke(game, "main"));
        call(game, "screpvp_showVideoAd", "main");
        // The early show sends nothing, so the list is empty.
        assertEquals(List.of(), messages());

        call(game, "screpvp_preLoadVideoAd", "main");
        assertEquals(true, call(game, "screpvp_isPreLoadVideoAdSuccess", "main"));
        call(game, "screpvp_logRewardedAdBtnExposure", "main");
        call(game, "screpvp_showVideoAd", "main");
        // shown, rewarded, closed
        assertEquals(List.of("main", "main", "main"), messages());
        UnityPlayer.sentMessages.clear();
        // A different placement with no explicit preload: this call returns true and produces the
        // same three messages.
        assertEquals(true, call(game, "screpvp_touchAndShowRewardedAd", "second"));
        assertEquals(List.of("second", "second", "second"), messages());
    }

    @Test
    public void interstitialIsReadyAndOnlyItsCloseReachesUnity() throws Exception {
        Activity game = game();
        call(game, "screpvp_preLoadInterstitialAd", "inter");
        assertEquals(true, call(game, "screpvp_isPreLoadIntersititialAd", "inter"));
        call(game, "screpvp_showInterstitialAd", "inter");
        // Preload, the ready check and the show send nothing themselves; the single message is the
        // close.
        assertEquals(1, UnityPlayer.sentMessages.size());
    }

    @Test
    public void bannerIsShownInAndRemovedFromThePlayerView() throws Exception {
        Activity game = game();
        int before = player(game).getChildCount();
        call(game, "screpvp_showBannerAdView");
        // Showing adds exactly one child to the player and hiding removes it, so the count returns
        // to where it began.
        assertEquals(before + 1, player(game).getChildCount());
        call(game, "screpvp_hideBannerAdView");
        assertEquals(before, player(game).getChildCount());
    }

    @Test
    public void iconAdShowsAtItsPositionAndGSpaceRewardReachesUnityButTheHouseAdFails() throws Exception {
        Activity game = Start.start().get();
        // Besides the unit, the map carries okspin_app_id and okspin_placement_id, which this
        // test's icon and interactive calls run with.
        AdConfig.supply(Map.of("", "unit-" + (++run), "okspin_app_id", "spin-app", "okspin_placement_id", "spin-i"));
        call(game, "screpvp_hideSplashPage");   // its images go, so the icon is the only one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, call(game, "screpvp_okSpinIsIconReady", "icon-1"));
        call(game, "screpvp_okSpinLoadIconAd", "icon-1");
        assertEquals(true, call(game, "screpvp_okSpinIsIconReady", "icon-1"));
        // The arguments are width 120, height 80, x 30 and y 40, matching the checks below; the
        // height is not checked.
        call(game, "screpvp_okSpinShowIconAd", "icon-1", 120, 80, 30, 40);
        // The first view whose class is exactly ImageView in the window is taken as the icon,
        // which holds because the splash images were removed above.
        View icon = views((ViewGroup) game.getWindow().getDecorView(), ImageView.class).get(0);
        assertEquals(30f, icon.getX(), 0f);
        assertEquals(40f, icon.getY(), 0f);
        assertEquals(120, icon.getLayoutParams().width);
        call(game, "screpvp_okSpinHideIconAd", "icon-1");
        // Hiding detaches the icon view from its parent.
        assertNull(icon.getParent());

        UnityPlayer.sentMessages.clear();
        call(game, "screpvp_okSpinOpenInteractive", "gspace-1");
        // Opening the interactive ad sends one message, the reward, to the game.
        assertEquals(1, UnityPlayer.sentMessages.size());

        // the house ad: its title is read under a hidden key, as its id is, so it is never empty, and its
        // view sets the title's ellipsis by a hidden name (TruncateAt.valueOf("")): showing it throws
        UnityPlayer.sentMessages.clear();
        call(game, "screpvp_setAdsNewbyearConfig", "{\"\":{\"\":[{\"\":\"house-1\"}]}}");
        Exception e = assertThrows(Exception.class, () -> call(game, "screpvp_newbyearShowIconAd", "house-1", 100, 100, 10, 20));
        // call reaches the game by reflection, so the exception the view throws arrives as the
        // cause of the one assertThrows catches.
        assertTrue(e.getCause() instanceof IllegalArgumentException);
        // The failed show sends nothing to the game.
        assertEquals(List.of(), messages());
    }

    @Test
    public void adAndSdkConfigIsStoredAndTheNetOptSwitchRePointsTheUnits() throws Exception {
        // The map is mutable because the test changes its entry after supplying it and relies on
        // the config seeing that change when the switch runs.
        Map<String, String> extras = new HashMap<>(Map.of("", "unit-" + (++run)));
        Activity game = Start.start().get();
        AdConfig.supply(extras);
        Start.idle();
        call(game, "screpvp_setSdkConfig", "token-1");
        // The SDK config is stored in the app's preferences and read back here by its key.
        assertEquals("token-1", app.attribution.Prefs.getString(game, "", ""));
        call(game, "screpvp_setAdsInterstitialConfig", "{\"\":[{\"\":\"max\"}]}");
        call(game, "screpvp_setAdsNewConfig", "{\"\":[{\"\":\"max\"}]}");
        call(game, "screpvp_onUpdateLtv24HJson", "{\"\":0.05}");
        // With the interstitial, new-ad and LTV config set, both ad kinds report ready for
        // placement p.
        assertEquals(true, call(game, "screpvp_isPreLoadIntersititialAd", "p"));
        assertEquals(true, call(game, "screpvp_isPreLoadVideoAdSuccess", "p"));
        call(game, "screpvp_showBannerAdView");
        // The banner just shown is the player's last child; it is kept for comparison with the
        // banner shown after the switch.
        View banner = player(game).getChildAt(player(game).getChildCount() - 1);

        // The unit id now names a net-opt unit that no earlier test loaded.
        extras.put("", "netopt-" + run);
        call(game, "screpvp_setNetOptConfig", "sk-inter", "{}");
        call(game, "screpvp_netOpt", 1);
        assertEquals(true, call(game, "screpvp_netOptIsSuccessUsed"));
        // the switch loaded the net-opt unit (a unit nothing loaded would not be ready)
        assertTrue(ads.rewarded.RewardedAdManager.getInstance("netopt-" + run, game).isReady());
        // and a banner of the net-opt unit, not the recycled one
        call(game, "screpvp_showBannerAdView");
        assertNotSame(banner, player(game).getChildAt(player(game).getChildCount() - 1));
    }

    @Test
    public void adsShownBeforeTheGameIsRecreatedShowInTheNewOne() throws Exception {
        ActivityController<? extends Activity> old = Start.start();
        AdConfig.supply(Map.of("", "unit-" + (++run), "okspin_app_id", "spin-app", "bd_app_id", "bd-app", "fenreria_app_id", "fen-app"));
        // Ads are shown in the first activity, which is then destroyed before a second one starts.
        showAds(old.get());
        old.pause().stop().destroy();
        Activity game = Start.start().get();   // its start hands the ad SDKs the new activity
        ViewGroup screen = (ViewGroup) game.getWindow().getDecorView();
        // Image views already in the new window are counted first, so the later check counts only
        // what showAds adds.
        int images = views(screen, ImageView.class).size();
        showAds(game);
        assertEquals(images + 2, views(screen, ImageView.class).size());   // the OkSpin icon and the dhcw float icon
        // Exactly one of each, even though showAds has now run twice, once per activity.
        assertEquals(1, views(screen, InteractiveAdView.class).size());
        assertEquals(1, views(screen, MaxAdView.class).size());
    }

    /**
     * Shows a banner, loads and shows an icon, then shows two more icon ads at the same size and
     * position without a load call.
     */
    private static void showAds(Activity game) throws Exception {
        call(game, "screpvp_showBannerAdView");
        call(game, "screpvp_okSpinLoadIconAd", "icon-2");
        call(game, "screpvp_okSpinShowIconAd", "icon-2", 120, 80, 30, 40);
        call(game, "screpvp_cashCatShowIconAd", "float-1", 120, 80, 30, 40);
        call(game, "screpvp_fenreRiaShowIconAd", "fen-1", 120, 80, 30, 40, false);
    }

    // the views of exactly this class under the group, in layout order
    private static List<View> views(ViewGroup group, Class<?> type) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matches the exact class, so subclasses are not counted, and a match's own children
            // are not searched.
            if (child.getClass() == type) found.add(child);
            else if (child instanceof ViewGroup) found.addAll(views((ViewGroup) child, type));
        }
        return found;
    }

    @Test
    public void appOpenAdIsShownOnlyOnReturnToTheFront() throws Exception {
        ActivityController<? extends Activity> controller = Start.start();
        AdConfig.supply(Map.of("", "unit-" + (++run)));
        controller.pause().stop();
        controller.restart().resume();   // first return: the ad is only fetched
        Start.idle();
        // Logs are cleared here, so the count below comes only from the second return.
        ShadowLog.clear();
        controller.pause().stop();
        controller.restart().resume();   // next return: shown; its revenue event is logged
        Start.idle();
        // The number of FirebaseAnalytics log lines stands for the show; at least one must appear.
        int shown = ShadowLog.getLogsForTag("FirebaseAnalytics").size();
        assertTrue(shown > 0);
        controller.pause().resume();     // a pause without leaving the front shows nothing
        Start.idle();
        // The count is unchanged: no further revenue event was logged.
        assertEquals(shown, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }
}
