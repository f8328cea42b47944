/*
 * Drives the game's service calls from start-up: billing, analytics and attribution, device and
 * app info, error reporting, login, push clicks and connectivity. Calls go through Start.call by
 * name. Results come back as return values or as messages in UnityPlayer.sentMessages, which
 * start() clears and texts() and last() read by their third element. The SDK classes used here
 * expose hooks: BillingClient takes prices and the next purchase result, Adjust and
 * FirebaseCrashlytics record what they receive, and a local HTTP server collects analytics
 * batches. Static state such as App.UID and those recorded lists is shared across tests, so counts
 * are taken relative to a starting value.
 */
package jobs;

import static app.host.Start.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaviro.screpvp.App;
import com.quaviro.screpvp.NetworkChangedReceiver;
import com.quaviro.screpvp.UnityPlayerActivity;
import com.quaviro.screpvp.sdk.upush.SlideyFbNotificationBroadcast;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;

import app.attribution.Prefs;
import app.host.Start;
import app.core.SessionPrefs;

/**
 * Jobs 7 billing, 8 analytics and attribution, 9 device and app info, 13 error report, 15 login,
 * 16 push, install referrer and network: each from the start, the game's calls made by name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceJobsTest {

    /** Calls the activity's public method by name and argument count, as Unity's bridge does. */
    private static Activity start() throws Exception {
        // Starts the game and clears what start-up sent, so each test reads only the replies to
        // its own calls.
        Activity a = Start.start().get();
        UnityPlayer.sentMessages.clear();
        return a;
    }

    private static List<String> texts() {
        List<String> t = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) t.add(m[2]);
        return t;
    }

    private static String last() {
        // Text of the most recent message; get throws when none has been sent.
        return UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1)[2];
    }

    @Test
    public void billingPricesFromTheQueryAndPurchasesToUnityUnpaidUnlessSet() throws Exception {
        // Set before start so the product query finds it: 1990000 in millionths is 1.99, the
        // amount checked below.
        BillingClient.setPrice("gems_100", 1990000, "EUR");
        Activity a = start();
        call(a, "screpvp_queryBillingProductDetails", "{\"productIds\":[\"gems_100\"]}");
        assertEquals(true, call(a, "screpvp_isBillingInitSuccess"));
        assertEquals("EUR", call(a, "screpvp_getBillingPriceCurrencyCode", "gems_100"));
        assertEquals(1.99, (double) call(a, "screpvp_getBillingPriceAmount", "gems_100"), 1e-9);
        assertTrue(((String) call(a, "screpvp_getBillingProductPrice", "gems_100")).contains("1.99"));
        // For this product the original-price call answers the same as the price call.
        assertEquals(call(a, "screpvp_getBillingProductPrice", "gems_100"),
                call(a, "screpvp_getBillingProductOriginalPrice", "gems_100"));
        assertEquals("", call(a, "screpvp_pg"));

        call(a, "screpvp_launchBillingFlow", "gems_100");
        // Without a preset result the purchase flow ends as USER_CANCELED, and that code is sent
        // as text.
        assertEquals("" + BillingClient.BillingResponseCode.USER_CANCELED, last());
        call(a, "screpvp_launchBillingFlow", "not_queried");
        // A product never queried sends nothing, so the count stays at the one message from the
        // flow above.
        assertEquals(1, UnityPlayer.sentMessages.size());

        BillingClient.setNextPurchase(BillingClient.BillingResponseCode.OK);
        call(a, "screpvp_launchBillingFlowCustom", "gems_100", "acc", "profile");
        // The OK code is the second message; the last one carries the purchase, which names the
        // app's package.
        assertEquals("" + BillingClient.BillingResponseCode.OK, UnityPlayer.sentMessages.get(1)[2]);
        assertTrue(last().contains(a.getPackageName()));
        UnityPlayer.sentMessages.clear();
        call(a, "screpvp_queryPurchaseHistory");
        call(a, "screpvp_queryBillingPurchaseHistory");
        // After clearing, the purchase history queries also send data naming the package.
        assertTrue(last().contains(a.getPackageName()));
    }

    @Test
    public void analyticsEventsReachTheListenerAndAttributionEventsAdjust() throws Exception {
        LinkedBlockingQueue<String> batches = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below to build the report
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Each POST body is one batch, queued for the test thread.
                batches.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Length -1 answers 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Activity a = start();
            // SocketClient's URL setting
            Prefs.putString(a, "socket_client_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
            call(a, "screpvp_logUserEvent", "level_done", 3);
            call(a, "screpvp_logUserStatus", "vip", "gold");
            call(a, "screpvp_logNormal", "shop_open", "tab2");
            call(a, "screpvp_logNormalForJson", "quest", "{\"id\":7}");
            call(a, "screpvp_onEvent", "tap_play");
            call(a, "screpvp_onEventValue", "coins", 50);
            call(a, "screpvp_gameStart", "scene1");
            call(a, "screpvp_logEffective");
            List<String> events = new ArrayList<>();
            // Collects the data object of every event, batch by batch, until an event with empty
            // data has been seen or ten seconds pass without a batch.
            for (String b; !events.contains("{}") && (b = batches.poll(10, TimeUnit.SECONDS)) != null; ) {
                JSONArray batch = new JSONObject(b).getJSONArray("events");
                for (int i = 0; i < batch.length(); i++) events.add(batch.getJSONObject(i).getJSONObject("data").toString());
            }
            // Start-up may log events first, so positions are measured from level_done; the five
            // calls after it must follow in that order.
            int from = events.indexOf("{\"name\":\"level_done\",\"num\":3}");
            assertEquals(Arrays.asList("{\"key\":\"vip\",\"value\":\"gold\"}", "{\"name\":\"shop_open\",\"value\":\"tab2\"}",
                    "{\"name\":\"quest\",\"data\":{\"id\":7}}", "{\"name\":\"tap_play\"}", "{\"name\":\"coins\",\"num\":50}"),
                    events.subList(from + 1, from + 6));
            assertEquals(from + 8, events.size()); // then gameStart's and logEffective's

            // Maps the event key level_up to the token tok123.
            call(a, "screpvp_setTrackEventTokenMap", "{\"level_up\":{\"\":\"tok123\"}}");
            Adjust.trackedEvents.clear();
            call(a, "screpvp_trackEventByEventKey", "level_up");
            call(a, "screpvp_trackEventByEventKey", "unmapped");
            // The unmapped key tracks nothing, leaving only level_up's event with its token.
            assertEquals(1, Adjust.trackedEvents.size());
            assertEquals("tok123", Adjust.trackedEvents.get(0).eventToken);
            call(a, "screpvp_onProfileSignIn", "inv9");
            assertEquals("inv9", App.INVITE_CODE);
        } finally {
            // In finally so the server stops even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void deviceAndAppInfoFromTheDevice() throws Exception {
        Activity a = start();
        // The app name is the application's label resource.
        assertEquals(a.getString(a.getApplicationInfo().labelRes), call(a, "screpvp_getAppName"));
        assertEquals(Locale.getDefault().getCountry(), call(a, "screpvp_getCountry"));
        assertEquals(Build.VERSION.RELEASE, call(a, "screpvp_os_ver"));
        assertEquals(Build.VERSION.SDK_INT, call(a, "screpvp_sdk_int"));
        assertEquals(Build.MODEL, call(a, "screpvp_dev_model"));
        assertEquals(Build.MANUFACTURER, call(a, "screpvp_dev_fac"));
        assertEquals(a.getResources().getConfiguration().locale.toString(), call(a, "screpvp_lang"));
        assertEquals(false, call(a, "screpvp_debug"));
        assertEquals(2, call(a, "screpvp_buildType")); // release
        assertEquals(true, call(a, "screpvp_isRoot")); // Robolectric's device has su on its path
        assertEquals(false, call(a, "screpvp_isNetworkAvailable")); // connectivity service name hidden
        String umid = (String) call(a, "screpvp_umid");
        assertFalse(umid.isEmpty());
        // A second call returns the same identifier.
        assertEquals(umid, call(a, "screpvp_umid"));
        assertTrue((boolean) call(a, "screpvp_checkAppInstalled", a.getPackageName()));
        assertFalse((boolean) call(a, "screpvp_checkAppInstalled", "no.such.app"));
        call(a, "screpvp_clearAdWords");
        // After clearing, the stored ad words read back as empty.
        assertEquals("", call(a, "screpvp_getAdWords"));
    }

    @Test
    public void reportErrorOncePerMessageAndVersion() throws Exception {
        Activity a = start();
        // The recorded list is shared across tests, so the count is taken relative to its size
        // here.
        int before = FirebaseCrashlytics.getInstance().recorded.size();
        call(a, "screpvp_reportError", "boom");
        call(a, "screpvp_reportError", "boom");
        call(a, "screpvp_reportError", "other");
        // The repeated boom is dropped: two reports, boom and then other.
        assertEquals(before + 2, FirebaseCrashlytics.getInstance().recorded.size());
        assertEquals("other", FirebaseCrashlytics.getInstance().recorded.get(before + 1).getMessage());
    }

    @Test
    public void loginHandsTheUidOnAndAnswersSignedOut() throws Exception {
        Activity a = start();
        call(a, "screpvp_sendUID", "u42");
        assertEquals("u42", App.UID);
        // BillingManager's static userId is read by reflection to confirm that sendUID passed the
        // uid on to billing.
        Field billingUid = Class.forName("billing.BillingManager").getDeclaredField("userId");
        billingUid.setAccessible(true);
        assertEquals("u42", billingUid.get(null));
        call(a, "screpvp_onLoginSuccess", "u43", "tok");
        assertEquals("u43", SessionPrefs.getUid());
        // The overload with a leading numeric argument also takes the uid from the string that
        // follows.
        call(a, "screpvp_onLoginSuccess", 44L, "u44", "tok");
        assertEquals("u44", SessionPrefs.getUid());
        assertEquals(false, call(a, "screpvp_firebaseIsLogin"));
        call(a, "screpvp_facebookLogin");
        // Cleared after the login call, so only the token request's reply is counted.
        UnityPlayer.sentMessages.clear();
        assertEquals("", call(a, "screpvp_getFirebaseToken"));
        assertEquals(Collections.singletonList("{\"\":\"\"}"), texts()); // the signed-out error reply
    }

    @Test
    public void pushClickReopensTheGameAndConnectivityReachesIt() throws Exception {
        Activity a = start();
        Application app = RuntimeEnvironment.getApplication();
        // Earlier starts are discarded, so the next started activity is the one the click causes.
        shadowOf(app).clearNextStartedActivities();
        // the action and message extras share one hidden key, so a click here carries no message
        Intent click = new Intent(app, SlideyFbNotificationBroadcast.class)
                .putExtra(SlideyFbNotificationBroadcast.ACTION_EXTRA_KEY, SlideyFbNotificationBroadcast.ACTION_CLICK);
        app.sendBroadcast(click);
        Start.idle();
        // The click opens UnityPlayerActivity again.
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String action = null;
        // Finds the action NetworkChangedReceiver was registered for, so the test sends exactly
        // that action; if several receivers match, the last one wins.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetworkChangedReceiver) action = w.intentFilter.getAction(0);
        }
        a.sendBroadcast(new Intent(action));
        Start.idle();
        // the connectivity service's name is a hidden string, so the state read here is "not connected"
        assertEquals(Collections.singletonList("false"), texts());
    }
}
