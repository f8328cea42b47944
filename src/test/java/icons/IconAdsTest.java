/*
 * Starts the ad stack as the host app would: two extras in the config, the ads facade initialised,
 * an activity given a content view and a banner attached. It then drives the interstitial
 * waterfall through mediation.AdManager. The extras are in place before the facade is initialised.
 * The main looper is idled at the end of start() so that posted start-up work has run before a
 * test begins. Waterfall events reach the test only through the listener it registers.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appsflyer.ad.AdsFacade;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.host.AdConfig;
import ads.InterstitialItem;
import ads.InterstitialItemListener;
import config.ConfigLoader;

// The icon-SDK stack started from the remote-config map: the ads2 interstitial waterfall.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconAdsTest {
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        Map<String, String> extras = new HashMap<>();
        extras.put(IconAdController.OKSPIN_APP_ID, "spin-app");
        extras.put(IconAdController.OKSPIN_PLACEMENT_ID, "spin-interactive");
        AdConfig.extras(extras);
        AdsFacade.getInstance().init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        activity.setContentView(new FrameLayout(activity));
        AdsFacade.getInstance().attachBanner(activity, null);
        idle();
    }

    @After
    public void finish() {
        // Walks the activity back through pause, stop and destroy, the reverse of setup(), so each
        // test leaves it destroyed.
        controller.pause().stop().destroy();
    }

    private void idle() {
        // Robolectric's main looper runs posted tasks only when told to; this runs every task due
        // at the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialWaterfallFallsThroughToTheNextNetwork() throws Exception {
        List<String> events = new ArrayList<>();
        mediation.AdManager.setInterstitialListener(new InterstitialItemListener() {
            // Each entry carries the ad's simple class name, so the final check shows which
            // network's ad actually ran.
            @Override public void onShown(InterstitialItem event) { events.add("shown " + event.getClass().getSimpleName()); }
            @Override public void onClicked(InterstitialItem event) { events.add("clicked"); }
            @Override public void onClosed(InterstitialItem event) { events.add("closed " + event.getClass().getSimpleName()); }
        });
        // the names sit under the hidden key, and OkSpin's hidden name reads "" here: the first item is dhcw, which
        // has no interaction slot in the config and is never ready; the second is OkSpin's interactive ad, which is
        ConfigLoader.loadVideoPlacements(new JSONArray("[{\"\":\"bd\"},{}]"));
        // The placement counts as ready as a whole even though its first item is not.
        assertTrue(mediation.AdManager.hasInterstitialAd("p"));
        mediation.AdManager.showInterstitialAd("p");
        // Lets anything the show posted to the main looper run before the events are checked.
        idle();
        // Only the second item's ad appears, shown then closed, so the waterfall passed over the
        // first; nothing is tapped, so no clicked entry appears.
        assertEquals(List.of("shown OkSpinInteractiveAd", "closed OkSpinInteractiveAd"), events);
    }
}
