/*
 * Robolectric tests of three start-up services on a plain Application: the crash reporter's
 * once-per-message rule, the install-referrer fetch, and the remote config keeping its defaults.
 * The last two point SdkContext at the app before touching their singletons.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.SdkContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.referrer.InstallReferrerManager;
import config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashReporterReportsAnErrorOncePerMessage() {
        CrashReporter.init(app, "");
        List<Throwable> recorded = FirebaseCrashlytics.getInstance().recorded;
        // The shared recorded list is cleared so reports from init or earlier tests don't count.
        // Three calls with two distinct messages must leave two entries, the first being "boom",
        // which shows a repeat message is dropped.
        recorded.clear();
        CrashReporter.reportError("boom");
        CrashReporter.reportError("boom");
        CrashReporter.reportError("other");
        assertEquals(2, recorded.size());
        assertEquals("boom", recorded.get(0).getMessage());
    }

    @Test
    public void installReferrerStoredOnceFetched() {
        SdkContext.setContext(app);
        InstallReferrerClient.setDeviceReferrer("utm_source=test&utm_campaign=c1", 100, 200);
        InstallReferrerManager.getInstance().init(app);
        // The referrer result is stored by work queued on the main looper, so that work is run
        // before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=test&utm_campaign=c1", InstallReferrerManager.getInstance().getInstallReferrer());
    }

    @Test
    public void remoteConfigKeepsDefaultsWithoutUsableSavedConfig() {
        SdkContext.setContext(app);
        // Saved as setSdkConfig does; its key names are hidden (""), which parseJson drops, so defaults stay
        RemoteConfig.getInstance().saveToken("{\"appId\":\"a1\",\"token\":\"t1\"}");
        // init must come after saveToken so it reads what was saved. The asserts then check that
        // getAppId and getExtras still hold the values they have without a usable config.
        RemoteConfig.getInstance().init();
        assertEquals("", RemoteConfig.getInstance().getAppId());
        assertEquals(null, RemoteConfig.getInstance().getExtras());
    }
}
