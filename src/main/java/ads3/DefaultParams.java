package ads3;

import java.util.HashMap;

import encoding.StringDecoder;

final class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
