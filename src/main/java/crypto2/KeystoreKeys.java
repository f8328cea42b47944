/*
 * Builds Android Keystore key specs and makes sure a key exists for a spec's alias. createSpec
 * fixes the purposes to encrypt plus decrypt and the size to keySizeBits. getOrCreateKeyAlias
 * checks a spec with validateSpec, asks the keystore named by keyStoreProvider whether the alias
 * is present, and runs generateKey only when it is not. All static strings are set in the static
 * initializer, which the JVM runs before any static method here.
 */
package crypto2;

import app.crypto.XorCipher;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Creates and looks up the AES keys kept in the Android Keystore.
 */

@RequiresApi(Build.VERSION_CODES.M)
public final class KeystoreKeys {

    /**
     * createSpec writes this size and validateSpec demands it, so a spec from elsewhere with, say,
     * 128 bits is rejected.
     */
    private static final int keySizeBits = 256;

    /**
     * hasKeyAlias and generateKey both read this name, so the lookup and the generation go to the
     * same keystore.
     */
    private static String keyStoreProvider = "";
    static String keyAlias = "";

    final static String keyTemplateName;

    @NonNull
    public final static KeyGenParameterSpec defaultSpec;

    static {

        // These assignments run once, when the class initializes, so every later static call sees
        // them set.
        keyStoreProvider = XorCipher.xorToString(new byte[]{}, "");
        keyTemplateName = XorCipher.xorToString(new byte[]{}, "");
        keyAlias = XorCipher.xorToString(new byte[]{}, "");

        // defaultSpec is built from its own string, not from the keyAlias field.
        defaultSpec = createSpec(XorCipher.xorToString(new byte[]{}, ""));
    }

    @NonNull
    private static KeyGenParameterSpec createDefaultSpec() {
        return createSpec(keyAlias);
    }

    @NonNull
    private static KeyGenParameterSpec createSpec(@NonNull String keyAlias) {

        // The OR of both purpose bits is the exact value that validateSpec later compares against.
        return new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)

                .setBlockModes(XorCipher.xorToString(new byte[]{}, ""))

                .setEncryptionPaddings(XorCipher.xorToString(new byte[]{}, ""))

                .setKeySize(keySizeBits)

                .build();

    }

    private static boolean hasKeyAlias(@NonNull String keyAlias)
            throws GeneralSecurityException, IOException {

        // The store is opened afresh on every call; nothing is cached between lookups.
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);

        // A keystore must be loaded before it can be queried; a null stream loads it without a
        // file or password.
        keyStore.load(null);

        return keyStore.containsAlias(keyAlias);

    }

    /**
     * Throws IllegalArgumentException from validateSpec before touching the keystore, so a bad
     * spec never creates a key. When the alias already exists the key is reused, so repeated calls
     * return the same alias without making a new key.
     */
    @NonNull
    public static String getOrCreateKeyAlias(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException, IOException {

        validateSpec(keyGenParameterSpec);

        if (!hasKeyAlias(keyGenParameterSpec.getKeystoreAlias())) {
            generateKey(keyGenParameterSpec);
        }

        return keyGenParameterSpec.getKeystoreAlias();

    }

    private static void generateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {

        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(XorCipher.xorToString(new byte[]{}, ""), keyStoreProvider);

        // The generator must be initialized with the spec before generateKey. The key object it
        // returns is not kept; callers reach the key later through the alias.
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();
    }

    private static void validateSpec(KeyGenParameterSpec keySpec) {

        // Exact match only: a 128-bit spec throws, and so would 512.
        if (keySpec.getKeySize() != keySizeBits) {
            throw new IllegalArgumentException(
                    XorCipher.xorToString(new byte[]{}, "") + keySpec.getKeySize()
                            + XorCipher.xorToString(new byte[]{}, ""));
        }

        if (keySpec.getBlockModes().equals(
                new String[]{ XorCipher.xorToString(new byte[]{}, "")})) {

            throw new IllegalArgumentException(
                    XorCipher.xorToString(new byte[]{}, "") +
                            Arrays.toString(keySpec.getBlockModes()));
        }

        // Compared with != on the combined bits, so an encrypt-only spec, or one with extra
        // purposes, throws.
        if (keySpec.getPurposes() !=
                (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {

            throw new IllegalArgumentException(
                    XorCipher.xorToString(new byte[]{}, "") + keySpec.getPurposes());
        }

        if (keySpec.getEncryptionPaddings().equals(
                new String[]{ XorCipher.xorToString(new byte[]{}, "")})) {

            throw new IllegalArgumentException(
                    XorCipher.xorToString(new byte[]{}, "") +
                            Arrays.toString(keySpec.getEncryptionPaddings()));
        }
    }
}
