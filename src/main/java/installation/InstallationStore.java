/*
 * Persists a single installation record as a JSON file in the app's files directory, named from
 * the Firebase app's persistence key. saveInstallation writes each field of an InstallationEntry
 * to a temporary file and then renames it over the real file. readInstallation reads the file back
 * and fills defaults for absent fields, and clear deletes the file. The file path is computed on
 * first use and cached.
 */
package installation;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 本地保存安装信息。
 */

public class InstallationStore {
    //枚举状态
    public enum InstallationStatus {
        /**
         * Statuses are stored by ordinal, so reordering or inserting constants changes how
         * existing files are read. ATTEMPT_MIGRATION is also the value read back when no status is
         * stored.
         */
        ATTEMPT_MIGRATION,

        NOT_GENERATED,

        UNREGISTERED,

        REGISTERED,

        REGISTER_ERROR
    }

    //文件名前缀
    private static final String FILE_PREFIX = "PersistedInstallation";
    private static final String EMPTY_KEY = "";
    private static final String AUTH_TOKEN_KEY = "AuthToken";
    private static final String REFRESH_TOKEN_KEY = "RefreshToken";
    private static final String TOKEN_CREATION_KEY = "TokenCreationEpochInSecs";
    private static final String EXPIRES_IN_KEY = "ExpiresInSecs";
    private static final String STATUS_KEY = "Status";
    private static final String FIS_ERROR_KEY = "FisError";

    @NonNull private final FirebaseApp firebaseApp;
    /**
     * Set lazily by getPersistedFile.
     */
    private File persistedFile;

    public InstallationStore(@NonNull FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    //获取持久化文件
    @NonNull
    private File getPersistedFile() {
        // Checks the field again inside the lock so concurrent first calls build the path only
        // once, e.g. "PersistedInstallation.<persistenceKey>.json".
        if (persistedFile == null) {
            synchronized (this) {
                if (persistedFile == null) {
                    persistedFile =
                            new File(
                                    firebaseApp.getApplicationContext().getFilesDir(),
                                    FILE_PREFIX + "." + firebaseApp.getPersistenceKey() + ".json");
                }
            }
        }
        return persistedFile;
    }

    // 读取 json 字符串
    private JSONObject readPersistedJson() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Reads in 16 KB chunks and stops when read returns -1 at end of stream.
        byte[] readPersistedBuffer = new byte[16384];
        try (FileInputStream input = new FileInputStream(getPersistedFile())) {
            while (true) {
                int read = input.read(readPersistedBuffer, 0, readPersistedBuffer.length);
                if (read < 0) {
                    break;
                }
                buffer.write(readPersistedBuffer, 0, read);
            }
            return new JSONObject(buffer.toString());
        } catch (IOException | JSONException ignored) {
        }
        // A missing file, a read error or malformed JSON all yield an empty object, which
        // readInstallation turns into default values.
        return new JSONObject();
    }

    @NonNull
    public InstallationEntry saveInstallation(@NonNull InstallationEntry installation) {
        try {
            JSONObject json = new JSONObject();
            // The FID goes under EMPTY_KEY, the same key readInstallation reads it from.
            json.put(EMPTY_KEY, installation.getFid());
            json.put(STATUS_KEY, installation.getStatus().ordinal());
            json.put(AUTH_TOKEN_KEY, installation.getAuthToken());
            json.put(REFRESH_TOKEN_KEY, installation.getRefreshToken());
            json.put(TOKEN_CREATION_KEY, installation.getTokenCreationEpochInSecs());
            json.put(EXPIRES_IN_KEY, installation.getExpiresInSecs());
            // JSONObject.put with a null value removes the key, so null fields are simply absent
            // and read back as null.
            json.put(FIS_ERROR_KEY, installation.getFisError());

            // 创建临时文件
            File tmpFile =
                    File.createTempFile(
                            FILE_PREFIX, "tmp", firebaseApp.getApplicationContext().getFilesDir());

            // 写入数据到临时文件
            try (FileOutputStream out = new FileOutputStream(tmpFile)) {
                out.write(json.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // Removes the partly written temporary file before rethrowing.
                tmpFile.delete();
                throw e;
            }

            // 替换正式文件
            if (tmpFile.renameTo(getPersistedFile())) {
                return installation;
            }
            // If the rename fails, the temporary file is deleted and the previous file is left in
            // place.
            tmpFile.delete();
            throw new IOException("unable to rename the tmpfile to " + FILE_PREFIX);
        } catch (JSONException | IOException e) {
            // Every JSON or I/O failure reaches callers as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // 清理本地数据
    public void clear() {
        // The delete result is ignored; afterwards readInstallation returns an entry with default
        // values.
        getPersistedFile().delete();
    }

    // 读取内部安装数据
    @NonNull
    public InstallationEntry readInstallation() {
        JSONObject json = readPersistedJson();
        String defaultValue = null;
        String fid = json.optString(EMPTY_KEY, defaultValue);
        // The stored ordinal indexes InstallationStatus.values(), so the file must hold a value
        // within the enum's range.
        int status = json.optInt(STATUS_KEY, InstallationStatus.ATTEMPT_MIGRATION.ordinal());
        String authToken = json.optString(AUTH_TOKEN_KEY, defaultValue);
        String refreshToken = json.optString(REFRESH_TOKEN_KEY, defaultValue);
        // A missing time or lifetime reads as 0 seconds.
        long tokenCreationTime = json.optLong(TOKEN_CREATION_KEY, 0);
        long expiresInSecs = json.optLong(EXPIRES_IN_KEY, 0);
        String fisError = json.optString(FIS_ERROR_KEY, defaultValue);

        return InstallationEntry.builder()
                .setFid(fid)
                .setStatus(InstallationStatus.values()[status])
                .setAuthToken(authToken)
                .setRefreshToken(refreshToken)
                .setTokenCreationEpochInSecs(tokenCreationTime)
                .setExpiresInSecs(expiresInSecs)
                .setFisError(fisError)
                .build();
    }
}
