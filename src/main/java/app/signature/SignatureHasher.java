/*
 * Builds a text fingerprint of the app's signing certificates: each signature is SHA-1 hashed,
 * Base64 encoded and joined with the colon delimiter. A missing package or hash algorithm yields
 * an empty string instead of an exception.
 */
package app.signature;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public final class SignatureHasher {
    @NotNull
    public static final String DELIMITER = ":";

    @NotNull
    public static final SignatureHasher INSTANCE = new SignatureHasher();

    private SignatureHasher() {}

    @JvmStatic
    @NotNull
    public static final String getSignatureHash(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Signature[] signatures =
                    ctx.getPackageManager().getPackageInfo(
                            ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            StringBuilder sb = new StringBuilder();
            // digest() resets the MessageDigest, so one instance gives each signature its own
            // independent hash.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            for (Signature signature : signatures) {
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends each encoding with a newline, so two signatures give the
                // first hash, a newline, a colon, the second hash and a newline.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                  .append(DELIMITER);
            }
            // Drops the trailing delimiter; with no signatures the builder stays empty and the
            // result is an empty string.
            if (sb.length() > 0) sb.setLength(sb.length() - 1);
            String s = sb.toString();
            Intrinsics.checkNotNullExpressionValue(s, "sb.toString()");
            return s;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * for test
     */
    @VisibleForTesting
    public static void reset() {

    }
}
