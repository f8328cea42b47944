package billing;

import android.content.Context;
import android.text.TextUtils;

public final class BillingTestUtils {
  public static final String TEST_PACK_NAME_1 = Nd.a_2.f(new byte[]{}, "");
  public static final String TEST_PACK_NAME_2 = Nd.a_2.f(new byte[]{}, "");

  public static final String TEST_PACK_NAME_3 = Nd.a_2.f(new byte[]{}, "");
  public static final String TEST_PACK_NAME_4 = Nd.a_2.f(new byte[]{}, "");

  public static boolean isBillingTestPackName(Context context) {
    return TextUtils.equals(Nd.a_2.f(new byte[]{}, ""), context.getPackageName()) ||
           TextUtils.equals(Nd.a_2.f(new byte[]{}, ""), context.getPackageName());
  }
}
