/*
 * Holds four string constants produced by XorCipher.xorToString and checks whether the running
 * app's package name equals either of two strings produced the same way.
 */
package billing;

import app.crypto.XorCipher;
import android.content.Context;
import android.text.TextUtils;

public final class BillingTestUtils {
  public static final String TEST_PACK_NAME_1 = XorCipher.xorToString(new byte[]{}, "");
  public static final String TEST_PACK_NAME_2 = XorCipher.xorToString(new byte[]{}, "");

  public static final String TEST_PACK_NAME_3 = XorCipher.xorToString(new byte[]{}, "");
  public static final String TEST_PACK_NAME_4 = XorCipher.xorToString(new byte[]{}, "");

  /**
   * Returns true if the context's package name matches either string; both strings are rebuilt on
   * every call instead of being read from the constants.
   */
  public static boolean isBillingTestPackName(Context context) {
    return TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), context.getPackageName()) ||
           TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), context.getPackageName());
  }
}
