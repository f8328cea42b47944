package app.ads.view;

public class AdEvents {

    // Ad action types
    public static final String IMPRESSION = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED_CLICK = crypto.StringDecoder.decode(new byte[]{}, "");

    public static final String NONE = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String STORE = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String URL = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String BOX = crypto.StringDecoder.decode(new byte[]{}, "");
    public static final String APP_LUCK = crypto.StringDecoder.decode(new byte[]{}, "");
}
