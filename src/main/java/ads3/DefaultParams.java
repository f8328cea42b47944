package ads3;

import app.crypto.XorCipher;
import java.util.HashMap;


final class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }
}
