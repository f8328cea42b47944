/*
 * A HashMap filled with one fixed string entry plus the Adjust SDK version from
 * Adjust.getSdkVersion().
 */
package ads3;

import app.crypto.XorCipher;
import com.adjust.sdk.Adjust;


import java.util.HashMap;

final class SdkInfoParams extends HashMap<String, Object> {
  SdkInfoParams() {
    put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    put(XorCipher.xorToString(new byte[]{}, ""), Adjust.getSdkVersion());
  }
}
