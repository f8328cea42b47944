package ads3;

import decoder.StringDecoder;

import java.util.HashMap;

final class DefaultEventParams extends HashMap<String, Object> {
  DefaultEventParams() {
    put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    put(StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""));
  }
}
