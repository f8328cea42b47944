package app.attribution;

import crypto.StringDecoder;

public class KeyConstants {

    public static String KEY_NO_ORGANIC_NETWORK = "KEY_ADJUST_NO_ORGANIC_NETWORK";
    public static String KEY_NETWORK = "KEY_ADJUST_NETWORK";
    public static String KEY_ATTRIBUTION_TIME = "KEY_ADJUST_ATTRIBUTION_TIME";
    public static String KEY_RD_TYPE = "KEY_ADJUST_RD_TYPE";
    public static String KEY_OAID = "KEY_ADJUST_OAID";

    static {
        KEY_NO_ORGANIC_NETWORK = StringDecoder.decode(new byte[]{}, "");
        KEY_NETWORK = StringDecoder.decode(new byte[]{}, "");
        KEY_ATTRIBUTION_TIME = StringDecoder.decode(new byte[]{}, "");
        KEY_RD_TYPE = StringDecoder.decode(new byte[]{}, "");
        KEY_OAID = StringDecoder.decode(new byte[]{}, "");
    }
}
