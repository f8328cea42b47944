package ads3;

import java.util.HashMap;

import crypto.StringDecoder;

final class ParamMap extends HashMap<String, Object> {

    final String name;
    final String value;

    ParamMap(String name, String value) {
        this.name = name;
        this.value = value;

        put(StringDecoder.decode(new byte[]{}, ""), name);
        put(StringDecoder.decode(new byte[]{}, ""), value);
    }
}
