/*
 * Holds an event name whose literal is replaced by an XorCipher result at class load.
 */
package app.attribution;

import app.crypto.XorCipher;

public class LaunchConstants {
    public static String appLaunchEvent = "app_launch";
    static {
        appLaunchEvent = XorCipher.xorToString(new byte[]{}, "");
    }
}
