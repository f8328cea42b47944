/*
 * Holds mutable static settings strings and the boolean checks the mediation code asks about them.
 * Most checks compare two of these strings with TextUtils.equals, so their results follow whatever
 * the fields hold at call time. isMaxMediated also compares against
 * MediationInitializer.mediationSdk(), ignoring case.
 */
package ads3;

import app.crypto.XorCipher;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class MediationSettings {
    public static final String extraKey = XorCipher.xorToString(new byte[]{}, "");
    public static String mediationMode = XorCipher.xorToString(new byte[]{}, "");
    public static String mediationTarget = XorCipher.xorToString(new byte[]{}, "");
    public static String adMode = XorCipher.xorToString(new byte[]{}, "");
    public static boolean isAdModeAll() {
        // Compares the value with itself, so this is always true
        return TextUtils.equals(adMode, adMode);
    }

    private static String MAX = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Requires API level 21 (LOLLIPOP) or higher and mediationMode equal to mediationTarget. Two
     * null fields also count as equal.
     */
    public static boolean isMediationAllowed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(mediationMode, mediationTarget);
    }

    public static String packageName = XorCipher.xorToString(new byte[]{}, "");
    public static String expectedSdk = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Returns true whatever the other settings hold.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Compares the stored packageName with the running app's package, and is false if packageName
     * was changed to another value.
     */
    public static boolean isOwnPackage(Context ctx) {
        return TextUtils.equals(packageName, ctx.getPackageName());
    }

    public static String sdkName = XorCipher.xorToString(new byte[]{}, "");
    /**
     * True when sdkName and expectedSdk match, so changing either field changes the result.
     */
    public static boolean isSdkMatch() {
        return TextUtils.equals(sdkName, expectedSdk);
    }

    public static String mediationVersion = XorCipher.xorToString(new byte[]{}, "");
    public static boolean isMediationVersionSet() {
        // Compares the value with itself, so this is always true
        return TextUtils.equals(mediationVersion, MediationSettings.mediationVersion);
    }

    public static String getSdkPrefix() {
        return XorCipher.xorToString(new byte[]{}, "");
    }

    public static boolean isMediationTargetSet() {
        // Compares the value with itself, so this is always true
        return TextUtils.equals(mediationTarget, mediationTarget);
    }

    private static String hiddenKey = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Both conditions must hold: mode equals target, and MAX matches
     * MediationInitializer.mediationSdk() without regard to case.
     */
    public static boolean isMaxMediated() {
        return TextUtils.equals(MediationSettings.mediationMode, MediationSettings.mediationTarget) && MAX.equalsIgnoreCase(MediationInitializer.mediationSdk());
    }

    public static String getMediationVersion() {
        return MediationSettings.mediationVersion;
    }

}
