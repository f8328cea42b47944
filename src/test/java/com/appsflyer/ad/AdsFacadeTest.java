package com.appsflyer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appsflyer.netopt.netopt.NetOptCtrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads3.MediationInitializer;
import config.RemoteConfig;

// The MAX ad stack through AdsFacade: rewarded, interstitial, banner, net-opt switch, app-open.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsFacadeTest {
    private static int run;
    private final List<String> events = new ArrayList<>();
    private Map<String, String> extras;
    private ActivityController<Activity> controller;
    private Activity activity;
    private FrameLayout container;

    // The remote-config extras as the start reads them (their keys are hidden strings, "" here); a fresh unit id per test
    static void setExtras(Map<String, String> extras) throws Exception {
        Field field = RemoteConfig.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(RemoteConfig.getInstance());
        Method setter = store.getClass().getMethod("setExtras", Map.class);
        setter.setAccessible(true);
        setter.invoke(store, extras);
    }

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        extras = new HashMap<>();
        extras.put("", "unit-" + (++run));
        setExtras(extras);
        AdsFacade.getInstance().init(app);
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdsFacade.getInstance().attachBanner(activity, container);
        AdsFacade.getInstance().addAdListener(new Recorder("rewarded."));
        AdsFacade.getInstance().addRewardedListener(new Recorder("interstitial."));
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedIsNotReadyBeforeLoadThenRewardsBeforeClose() {
        assertFalse(AdsFacade.getInstance().hasRewardedVideo("p"));
        AdsFacade.getInstance().showRewardedVideo("p");
        idle();
        assertFalse(events.contains("rewarded.reward"));

        assertTrue(AdsFacade.getInstance().hasRewardedVideo("p"));
        events.clear();
        AdsFacade.getInstance().showRewardedVideo("p");
        idle();
        assertEquals(List.of("rewarded.show", "rewarded.reward", "rewarded.close"), events.subList(0, 3));
    }

    @Test
    public void interstitialCloseReachesItsListener() {
        idle();
        assertTrue(AdsFacade.getInstance().hasInterstitialAd("p"));
        events.clear();
        AdsFacade.getInstance().showInterstitialAd("p");
        idle();
        assertTrue(events.toString(), events.contains("interstitial.close"));
        assertFalse(events.contains("rewarded.close"));
    }

    @Test
    public void bannerIsAddedToAndRemovedFromTheContainer() {
        idle();
        AdsFacade.getInstance().showBannerAd(1);
        assertEquals(1, container.getChildCount());
        AdsFacade.getInstance().hideBannerAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void netOptSwitchRePointsTheUnitIds() {
        idle();
        Object before = RewardedAdManager.getInstance().rewardedAd;
        extras.put("", "netopt-" + run);
        NetOptCtrl.getInstance().onActivityResumed(activity);
        NetOptCtrl.getInstance().netOptCtrl(1);
        idle();
        assertTrue(NetOptCtrl.getInstance().isSuccessUsed());
        Object after = RewardedAdManager.getInstance().rewardedAd;
        assertNotSame(before, after);
        assertSame(ads.rewarded.RewardedAdManager.getInstance("netopt-" + run, activity), after);
        assertTrue(AdsFacade.getInstance().hasRewardedVideo("p"));
    }

    @Test
    public void appOpenAdIsShownOnlyOnReturnToTheFront() {
        List<String> shown = new ArrayList<>();
        idle();
        controller.pause().stop();
        controller.restart().resume();   // first return: the ad is only fetched
        idle();
        MediationInitializer.setAppOpenListener(shown::add);
        controller.pause().stop();
        controller.restart().resume();   // next return: the fetched ad is shown
        idle();
        assertEquals(1, shown.size());
        controller.pause().resume();     // a pause without leaving the front shows nothing
        idle();
        assertEquals(1, shown.size());
        MediationInitializer.setAppOpenListener(null);
    }

    private class Recorder implements AdEventListener {
        private final String prefix;

        Recorder(String prefix) {
            this.prefix = prefix;
        }

        @Override public void onAdLoadFailed(String id) { events.add(prefix + "failed"); }
        @Override public void onAdLoaded(String id) { }
        @Override public void onAdShow(String id) { events.add(prefix + "show"); }
        @Override public void onAdClicked(String id) { events.add(prefix + "click"); }
        @Override public void onAdClosed(String id) { events.add(prefix + "close"); }
        @Override public void onAdRewarded(String id) { events.add(prefix + "reward"); }
    }
}
