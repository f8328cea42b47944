package ads3;

import crypto.StringDecoder;

public class SdkTags {

    public static final String TAG = StringDecoder.decode(new byte[]{}, "");
}
