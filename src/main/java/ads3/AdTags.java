package ads3;

import crypto.StringDecoder;

public class AdTags {

    public static final String TAG = StringDecoder.decode(new byte[]{}, "");
}
