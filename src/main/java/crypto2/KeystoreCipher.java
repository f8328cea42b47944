package crypto2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import app.crypto.XorCipher;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * A wrapper class for {@link Aead} in order to encrypt and decrypt
 * {@link String}s using Android Keystore.
 */
@RequiresApi(Build.VERSION_CODES.M)
public class KeystoreCipher {

    private static final String keysetPrefix = XorCipher.xorToString(new byte[]{}, "");
    private static final String masterKeyName =  XorCipher.xorToString(new byte[]{}, "");

    @Nullable
    private static KeystoreCipher instance;

    private final Aead aead;
    private final String packageName;

    private KeystoreCipher(Context context)
            throws GeneralSecurityException, IOException {
        AeadConfig.register();

        this.packageName = context.getPackageName();
        String keyAlias = KeystoreKeys.getOrCreateKeyAlias(KeystoreKeys.defaultSpec);
        // Reading the field loads ConfigHolder before the keyset is built.
        CryptoConfig.ConfigHolder unused = CryptoConfig.ConfigHolder.DEFAULT;
        this.aead = new AndroidKeysetManager.Builder()
                .withKeyTemplate(CryptoConfig.TemplateSet.DEFAULT.getKeyTemplate())
                .withSharedPref(context,
                        XorCipher.xorToString(new byte[]{}, "") + context.getPackageName(),
                        XorCipher.xorToString(new byte[]{}, "") + context.getPackageName())
                .withMasterKeyUri(XorCipher.xorToString(new byte[]{}, "") + keyAlias)
                .build().getKeysetHandle().getPrimitive(Aead.class);

    }

    @NonNull
    public static synchronized KeystoreCipher getInstance(@NonNull Context context)
            throws GeneralSecurityException, IOException {

        if (instance == null) {
            instance = new KeystoreCipher(context);
        }

        return instance;
    }

    /**
     * Decrypt an encrypted {@link String} and return the resulting decrypted {@link String}.
     * It is assumed that the input is a legitimate output representation of what was returned
     * from {@link #encrypt(String, String)}, in which case this method will not return null;
     * otherwise an exception is thrown.
     *
     * @param inputString A {@link String} representing the string to be decrypted, not null.
     * @param associatedData Any associated data as a {@link String}.
     *
     * @return The decrypted {@link String}.
     *
     * @throws GeneralSecurityException If the input string is not valid.
     */
    @NonNull
    public String decrypt(String inputString, String associatedData)
            throws GeneralSecurityException {

        byte[] inputBytes = Base64.decode(inputString, Base64.DEFAULT);
        byte[] decryptedBytes = aead.decrypt(inputBytes,
                TextUtils.isEmpty(associatedData)
                        ? null
                        : associatedData.getBytes(StandardCharsets.UTF_8));
        ByteBuffer byteBuffer = ByteBuffer.wrap(decryptedBytes);
        return StandardCharsets.UTF_8.decode(byteBuffer).toString();
    }

    @NonNull
    public String encrypt(@NonNull String inputString, String associatedData)
            throws GeneralSecurityException {

        byte[] inputBytes = inputString.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedBytes = aead.encrypt(inputBytes,
                TextUtils.isEmpty(associatedData)
                        ? null
                        : associatedData.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(encryptedBytes);
    }

}
