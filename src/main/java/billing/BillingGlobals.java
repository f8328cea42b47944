package billing;

import android.app.Activity;

public class BillingGlobals {
  /**
   * Global variable to refer to the current activity.
   */
  public static Activity currentActivity;

  /**
   * Global listener notified when the item details queries are finished.
   */
  public static BillingResultListener listener;

  public static String defaultSkuType = "";
}
