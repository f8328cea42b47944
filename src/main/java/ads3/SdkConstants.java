package ads3;

public class SdkConstants {
    public static final String configValue = crypto.StringDecoder.decode(new byte[]{}, "");
}
