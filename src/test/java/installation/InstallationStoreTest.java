/*
 * Checks InstallationStore's file persistence under Robolectric. It covers a saved entry read back
 * by a second store, clear() returning defaults, and a failed write that leaves no temporary file
 * behind. It also covers IidTokenStore reading a legacy token from shared preferences. Each store
 * test initialises its own FirebaseApp, since the store and the saved file's name both come from
 * it.
 */
package installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationStoreTest {

    @Test
    public void savedInstallationIsReadBackAndClearedToDefaults() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        InstallationStore store = new InstallationStore(app);
        store.saveInstallation(InstallationEntry.builder().setFid("fid1")
                .setStatus(InstallationStore.InstallationStatus.REGISTERED).setAuthToken("auth")
                .setRefreshToken("refresh").setTokenCreationEpochInSecs(100).setExpiresInSecs(3600).build());

        // A new store on the same app reads the entry, so the data outlives the instance that
        // wrote it.
        InstallationEntry read = new InstallationStore(app).readInstallation();
        assertEquals("fid1", read.getFid());
        assertEquals(InstallationStore.InstallationStatus.REGISTERED, read.getStatus());
        assertEquals("refresh", read.getRefreshToken());
        assertEquals(3600, read.getExpiresInSecs());

        store.clear();
        read = store.readInstallation();
        assertNull(read.getFid());
        // After clear() the fid is null and the status falls back to ATTEMPT_MIGRATION, the
        // defaults the test name refers to.
        assertEquals(InstallationStore.InstallationStatus.ATTEMPT_MIGRATION, read.getStatus());
    }

    @Test
    public void failedSaveIsReportedAndLeavesNoTempFile() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        File dir = app.getApplicationContext().getFilesDir();
        // a folder holds the saved file's name, so the rename fails
        new File(dir, "PersistedInstallation." + app.getPersistenceKey() + ".json/x").mkdirs();
        InstallationEntry entry = InstallationEntry.builder().setFid("fid1")
                .setStatus(InstallationStore.InstallationStatus.REGISTERED).build();
        // A save that cannot complete is reported by an IllegalStateException rather than passing
        // quietly.
        assertThrows(IllegalStateException.class, () -> new InstallationStore(app).saveInstallation(entry));
        // The only entry left in the files directory is the blocking folder, so no temporary file
        // from the save remains.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void legacyTokenIsTakenFromStoredJson() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("iid", Context.MODE_PRIVATE);
        // The key is the sender id given to IidTokenStore below, 123, followed by |GCM; the value
        // is JSON and only its token field is returned. commit() writes synchronously, so the
        // value is there before the store reads it.
        prefs.edit().putString("123|GCM", "{\"token\":\"legacy\"}").commit();
        assertEquals("legacy", new IidTokenStore(prefs, "123").getLegacyToken());
    }
}
