package ads3;

import encoding.StringDecoder;

public class Constants {
    public static final String CONFIG_KEY =
            StringDecoder.decode(new byte[]{}, "");
}
