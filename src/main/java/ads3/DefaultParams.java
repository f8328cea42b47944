/*
 * Builds a fixed map of two string entries, which CrashReporter.init registers with
 * AnalyticsFacade as default parameters.
 */
package ads3;

import app.crypto.XorCipher;
import java.util.HashMap;


public final class DefaultParams extends HashMap<String, Object> {
    public DefaultParams() {
        put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }
}
