package app.attribution;

import crypto.StringDecoder;

public class LaunchConstants {
    public static String appLaunchEvent = "app_launch";
    static {
        appLaunchEvent = StringDecoder.decode(new byte[]{}, "");
    }
}
