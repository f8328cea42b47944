/*
 * Robolectric test of BillingManager's one-time purchase path. Each test gets a fresh activity and
 * a listener that records every callback as a line of text, and the checks count those lines by
 * prefix.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
  private Activity activity;
  private final List<String> heard = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).create().get();
    // Each callback records its name and arguments, so both the number and the content of calls
    // can be checked. Lines start with "details", "subs ", "iap " or "result ".
    BillingManager.init(activity, new BillingResultListener() {
      public void onBillingQueryItemDetailsFinished() { heard.add("details"); }
      public void onBillingSubscribePurchased(String json) { heard.add("subs " + json); }
      public void onBillingIapPurchased(String json, String signature) { heard.add("iap " + json + " " + signature); }
      public void onBillingPurchasesResult(int code) { heard.add("result " + code); }
    });
  }

  @Test
  public void paidFlowReachesTheListenerOnceWithProductAndReceipt() throws Exception {
    BillingManager.queryProductDetails(new String[]{"gems_300"}, null);
    // Sets the response the next billing flow ends with, here OK.
    BillingClient.setNextPurchase(BillingClient.BillingResponseCode.OK);
    BillingManager.launchBillingFlow("gems_300", "acc", "profile");
    assertEquals(1, count("result " + BillingClient.BillingResponseCode.OK));
    String iap = null;
    // assertNull fails on a second "iap " line, so exactly one purchase callback is allowed. If
    // none arrives, iap stays null and the split below throws NullPointerException.
    for (String h : heard) {
      if (h.startsWith("iap ")) {
        assertNull(iap);
        iap = h;
      }
    }
    // The line is "iap <json> <signature>". Splitting on spaces works only while the purchase JSON
    // and the signature contain none.
    String[] parts = iap.split(" ");
    assertEquals("gems_300", new JSONObject(parts[1]).getJSONArray("productIds").getString(0));
    assertFalse(parts[2].isEmpty());
    // A second launch, without account and profile ids, must not deliver another purchase, so the
    // iap count stays 1.
    BillingManager.launchBillingFlow("gems_300");
    assertEquals(1, count("iap"));
  }

  private int count(String prefix) {
    int n = 0;
    for (String h : heard) {
      if (h.startsWith(prefix)) {
        n++;
      }
    }
    return n;
  }
}
