package ads3;

import crypto.StringDecoder;

public class NetworkTags {

    public static final int VERSION = 1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, "");
}
