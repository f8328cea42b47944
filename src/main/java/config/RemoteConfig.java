/*
 * Builds one process-wide set of connection settings, including servers, host, region, app id,
 * user id, token and extra key/value pairs, and keeps them in an inner store. init first loads a
 * JSON map saved in preferences and then fills the store with built-in defaults. If a saved token
 * exists and the saved map has non-empty app-id and required entries, init then overrides app id,
 * user id, token and extras from that map. The public getters only read the store, so they return
 * null until init has run.
 */
package config;

import app.crypto.XorCipher;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;


import com.appsflyer.independent.SdkContext;

import ads3.StringConstants;

import app.util2.AppHelper;
import app.attribution.Prefs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Tag used by every Log.v call in this class.
     */
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Key of the saved app id in remoteValues; init applies that value only when it is non-empty.
     */
    private final String appIdKey = XorCipher.xorToString(new byte[]{}, "");

    private final String tokenKey = XorCipher.xorToString(new byte[]{}, "");

    private final String userIdKey = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Key whose non-empty presence in remoteValues is one of the conditions for the override; its
     * value is not otherwise used.
     */
    private final String requiredKey = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object.
     */
    private static final RemoteConfig singleInstance = new RemoteConfig();

    /**
     * Starts empty and is replaced wholesale, never merged, by loadSavedConfig.
     */
    private Map<String, String> remoteValues = new HashMap<>();

    private ConfigStore store = new ConfigStore();

    private RemoteConfig() {
    }

    /**
     * Leaves remoteValues unchanged when the saved string is empty, fails to parse or parses to an
     * empty map; any exception is printed and swallowed.
     */
    private void loadSavedConfig() {
        try {
            String saved = Prefs.getString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(saved)) return;
            Map<String, String> parsed = parseJson(saved);
            if (parsed == null || parsed.isEmpty()) return;
            remoteValues = parsed;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three checks must pass: a non-empty token preference, plus non-empty appIdKey and
     * requiredKey entries. The userIdKey and tokenKey entries are not checked, so the override can
     * store null for them.
     */
    private boolean hasRequiredValues() {
        String token = Prefs.getString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(token)) return false;

        String specialAppId = remoteValues.get(appIdKey);
        if (TextUtils.isEmpty(specialAppId)) return false;

        String requireFlag = remoteValues.get(requiredKey);
        if (TextUtils.isEmpty(requireFlag)) return false;

        return true;
    }

    /**
     * Reads the manifest's debuggable flag; init uses it to decide whether to log every stored
     * value.
     */
    private boolean isDebug() {
        ApplicationInfo info = SdkContext.getContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static RemoteConfig getInstance() {
        return singleInstance;
    }

    /**
     * Turns a top-level JSON object into a string map, skipping empty keys and entries equal to a
     * decoded sentinel. Empty input, or an exception on any entry, yields null rather than a
     * partial map.
     */
    private Map<String, String> parseJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            JSONObject json = new JSONObject(jsonString);
            Map<String, String> map = new HashMap<>();
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) continue;
                String value = json.has(key) ? json.getString(key) : "";
                if (TextUtils.equals(value, XorCipher.xorToString(new byte[]{}, ""))) continue;
                map.put(key, value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveToken(String token) {
        // Null or empty tokens are ignored, so a previously saved token is never cleared here.
        if (TextUtils.isEmpty(token)) return;
        Prefs.putString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), token);
    }

    public void saveUserId(String id) {
        // Unlike saveToken, there is no empty check, so null or an empty id is written as given.
        Prefs.putString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), id);
    }

    public Map<String, String> getExtras() {
        return store.getExtras();
    }

    public String getUserIdValue() {
        return store.getUserId();
    }

    public String getHost() {
        return store.getHost();
    }

    public String[] getServers() {
        return store.getServers();
    }

    public String getAppId() {
        return store.getAppId();
    }

    public String getRegion() {
        return store.getRegion();
    }

    public String getToken() {
        return store.getToken();
    }

    /**
     * loadSavedConfig must run first so that hasRequiredValues sees the saved map. The defaults
     * are set before the override block so that saved values replace them. Calling init again
     * reloads preferences and resets every field.
     */
    public void init() {
        loadSavedConfig();
        store.setServers(StringConstants.CONFIG_SERVERS);
        store.setHost(XorCipher.xorToString(new byte[]{}, ""));
        store.setRegion(XorCipher.xorToString(new byte[]{}, ""));
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        store.setAppId(XorCipher.xorToString(new byte[]{}, ""));
        store.setUserId(XorCipher.xorToString(new byte[]{}, ""));
        store.setToken("");
        // parseJson can return null here, leaving extras null when no override follows.
        store.setExtras(parseJson(XorCipher.xorToString(new byte[]{}, "")));

        // Saved remote values override the built-in defaults
        if (hasRequiredValues()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            String specialAppId = remoteValues.get(appIdKey);
            if (!TextUtils.isEmpty(specialAppId)) store.setAppId(specialAppId);

            // Null when the saved map lacks this key, since only the app-id and required entries
            // were checked.
            store.setUserId(remoteValues.get(userIdKey));
            store.setToken(remoteValues.get(tokenKey));
            // Extras becomes the same map object as remoteValues, so it also holds the app-id,
            // token and required entries.
            store.setExtras(remoteValues);
        }

        if (isDebug()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + store.describeAll());
        }
    }

    /**
     * Plain holder of mutable fields with no synchronization; it is an inner class, so it can only
     * be created through a RemoteConfig.
     */
    private class ConfigStore {

        private String appId;
        private String userId;
        private String token;
        private String[] servers;
        private String host;
        private String region;
        private Map<String, String> extras;

        public void setServers(String[] servers) {
            this.servers = servers;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public String getUserId() {
            return userId;
        }

        public String getHost() {
            return host;
        }

        public String[] getServers() {
            return servers;
        }

        public String getAppId() {
            return appId;
        }

        public String getRegion() {
            return region;
        }

        public String getToken() {
            return token;
        }

        /**
         * Joins each label with its field value. A null field prints as "null", and the servers
         * array prints through Arrays.toString, e.g. [a, b].
         */
        public String describeAll() {
            StringBuilder sb = new StringBuilder();
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(appId).append("");
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(userId).append("");
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(token).append("");
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(extras).append(XorCipher.xorToString(new byte[]{}, ""));
            sb.append(Arrays.toString(servers));
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(host).append("");
            sb.append(XorCipher.xorToString(new byte[]{}, "")).append(region).append("");
            return sb.toString();
        }
    }
}
