/*
 * A HashMap filled in its constructor with two fixed string entries, giving callers a ready
 * default parameter set.
 */
package ads3;


import app.crypto.XorCipher;
import java.util.HashMap;

final class DefaultEventParams extends HashMap<String, Object> {
  DefaultEventParams() {
    put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    put(XorCipher.xorToString(new byte[]{}, ""),
        XorCipher.xorToString(new byte[]{}, ""));
  }
}
