/*
 * Reads installation ID tokens kept in the private shared preferences file named by
 * GMS_APPID_PREFS. getToken returns a stored token string or, when none exists, derives one by
 * hashing a stored base64 RSA public key. getLegacyToken looks up per-scope entries keyed by
 * sender ID and scope, and unwraps values stored as JSON. Every read synchronizes on the prefs
 * object. The sender ID is fixed at construction, either resolved from Firebase options or passed
 * in directly.
 */
package installation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 读取本地保存的 iid token。
 */

public class IidTokenStore {
    // GMS 配置文件名
    private static final String GMS_APPID_PREFS = "com.google.android.gms.appid";

    private static final String EMPTY_VALUE_1 = "";
    private static final String EMPTY_VALUE_2 = "";
    private static final String EMPTY_VALUE_3 = "";

    // 拼接所需的分隔符
    private static final String KEY_SEPARATOR = "|";

    // token的key
    private static final String TOKEN_KEY = "token";

    // json开始标记
    private static final String JSON_OBJECT_START = "{";

    // 默认的token scope列表
    private static final String[] DEFAULT_SCOPES =
            new String[]{
                "*",
                EMPTY_VALUE_2,
                "GCM",
                EMPTY_VALUE_3
            };

    //同步锁
    @GuardedBy("prefs")
    private final SharedPreferences prefs;

    /**
     * Entity part of the legacy token keys; it can be null when the options give neither a sender
     * ID nor a usable app ID.
     */
    private final String senderId;

    //获取token
    @Nullable
    private String getStoredToken() {
        synchronized (prefs) {
            return prefs.getString(EMPTY_VALUE_1, null);
        }
    }

    /**
     * 由存储的公钥生成 token。
     *
     * @return a base64 string as the token, or {@code null} if no valid public key can be found
     *     in the store.
     */
    @Nullable
    private String getKeyDerivedToken() {
        synchronized (prefs) {
            // Returns null at whichever step fails first: the entry is missing, or the value does
            // not decode to an RSA public key.
            String publicKeyStr = prefs.getString(EMPTY_VALUE_1, null);
            if (publicKeyStr == null) {
                return null;
            }
            PublicKey publicKey = parsePublicKey(publicKeyStr);
            if (publicKey == null) {
                return null;
            }
            return getKeyHash(publicKey);
        }
    }

    /** 解析 Json 字符串的 iid token */
    private String parseTokenJson(String iidTokenJson) {
        try {
            // Returns null both for text that is not valid JSON and for an object with no "token"
            // field, because getString throws JSONException when the key is missing.
            return new JSONObject(iidTokenJson).getString(TOKEN_KEY);
        } catch (JSONException e) {
            return null;
        }
    }

    /** 解析 base64 编码字符串 */
    @Nullable
    private PublicKey parsePublicKey(String base64PublicKey) {
        try {
            // URL_SAFE decoding expects '-' and '_' in place of '+' and '/'; the decoded bytes
            // must form an X.509 key encoding, or generatePublic throws InvalidKeySpecException.
            byte[] publicKeyBytes = Base64.decode(base64PublicKey, Base64.URL_SAFE);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            return keyFactory.generatePublic(keySpec);
        } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
            // Catch Base64.decode exception, which is undocumented.
            Log.w("ContentValues", "Invalid key stored " + e);
            return null;
        }
    }

    //构建存储 key
    private String buildPrefsKey(@NonNull String authorizedEntity, @NonNull String scope) {
        // For example, sender "123" and scope "GCM" give the key "123|GCM".
        return authorizedEntity + KEY_SEPARATOR + scope;
    }

    /**
     * 公钥的 SHA1 取前 8 个字节，URL safe base64 编码。
     */
    @Nullable
    private static String getKeyHash(@NonNull PublicKey publicKey) {
        byte[] publicKeyBytes = publicKey.getEncoded();
        try {
            byte[] digestBytes = MessageDigest.getInstance("SHA1").digest(publicKeyBytes);
            // 首字节高4位设为 0x7
            digestBytes[0] = (byte) ((0xF & digestBytes[0]) + 112);
            // Only the first 8 of the 20 SHA-1 bytes are encoded, and 8 bytes without padding give
            // an 11-character URL-safe string.
            return Base64.encodeToString(digestBytes, 0, 8, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException e) {
            Log.w("ContentValues", "Unexpected error, device missing required algorithms");
            return null;
        }
    }

    // 获取 sender id
    private static String getDefaultSenderId(FirebaseApp app) {
        // 优先使用配置参数
        String senderId = app.getOptions().getGcmSenderId();
        // An explicit sender ID in the options wins over anything derived from the app ID.
        if (senderId != null) {
            return senderId;
        }
        // 使用 FirebaseOptions app id 前缀
        String appId = app.getOptions().getApplicationId();
        // An app ID such as "1:123456:android:abc" splits into four segments, and the second one,
        // "123456", is returned as the project number; any other segment count, or an empty
        // number, gives null.
        if (appId.startsWith("1:") || appId.startsWith("2:")) {
            String[] segments = appId.split(":");
            if (segments.length != 4) {
                return null;
            }
            String projectNumber = segments[1];
            return projectNumber.isEmpty() ? null : projectNumber;
        }
        // App IDs that do not start with "1:" or "2:" are used unchanged as the sender ID.
        return appId;
    }

    /**
     * Returns the stored token, or a token derived from the stored public key.
     */
    @Nullable
    public String getToken() {
        // The helpers lock prefs again, which is allowed because Java monitors are reentrant, so
        // the stored-token check and the fallback run under one lock.
        synchronized (prefs) {
            // 获取存储的token
            String storedToken = getStoredToken();
            if (storedToken != null) {
                return storedToken;
            }
            return getKeyDerivedToken();
        }
    }

    /** Returns the legacy iid token. */
    @Nullable
    public String getLegacyToken() {
        synchronized (prefs) {
            // Scopes are tried in DEFAULT_SCOPES order, and the first non-empty value wins; null
            // and empty values are skipped.
            for (String scope : DEFAULT_SCOPES) {
                String entity = buildPrefsKey(senderId, scope);
                String scopedToken = prefs.getString(entity, null);
                if (scopedToken == null || scopedToken.isEmpty()) {
                    continue;
                }
                if (scopedToken.startsWith(JSON_OBJECT_START)) {
                    // A value starting with "{" is read as JSON and its token field is used; if
                    // parsing fails the method returns null without trying the later scopes.
                    scopedToken = parseTokenJson(scopedToken);
                }
                return scopedToken;
            }
            return null;
        }
    }

    public IidTokenStore(@NonNull FirebaseApp app) {
        // Opens the preferences through the application context so the store does not hold an
        // activity, then resolves the sender ID once.
        prefs = app.getApplicationContext().getSharedPreferences(GMS_APPID_PREFS, Context.MODE_PRIVATE);
        senderId = getDefaultSenderId(app);
    }

    /**
     * Lets tests supply their own preferences and sender ID without a FirebaseApp.
     */
    @VisibleForTesting
    public IidTokenStore(@NonNull SharedPreferences prefs, @Nullable String senderId) {
        this.prefs = prefs;
        this.senderId = senderId;
    }

}
