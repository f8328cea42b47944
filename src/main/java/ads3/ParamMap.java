/*
 * A HashMap that keeps a name and a value both as fields and as two entries whose keys come from
 * XorCipher.
 */
package ads3;

import app.crypto.XorCipher;
import java.util.HashMap;


final class ParamMap extends HashMap<String, Object> {

    final String name;
    final String value;

    ParamMap(String name, String value) {
        this.name = name;
        this.value = value;

        put(XorCipher.xorToString(new byte[]{}, ""), name);
        put(XorCipher.xorToString(new byte[]{}, ""), value);
    }
}
