/*
 * Handles Adjust attribution callbacks by storing the network in Prefs and forwarding the
 * attribution to AttributionTracker's optional static listener. It then logs the full attribution
 * and the elapsed time through AnalyticsFacade. The two try blocks are independent, so a failure
 * while storing or forwarding still lets the analytics event be built and sent.
 */
package ads3;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import app.attribution.AttributionState;
import app.attribution.Prefs;
import app.core.AnalyticsFacade;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

final class AttributionListener implements OnAttributionChangedListener {
  /**
   * Start time in System.currentTimeMillis() units, captured when the listener is built; each
   * callback subtracts it from the current time.
   */
  final long initTime;

  AttributionListener(long initTime) {
    this.initTime = initTime;
  }

  @Override public void onAttributionChanged(AdjustAttribution attribution) {
    Log.v(XorCipher.xorToString(new byte[]{}, ""),
        XorCipher.xorToString(new byte[]{}, "") + attribution.network);
    try {
      // A null or empty network skips both stores and the user-status call, but still reaches the
      // forwarding step below.
      if (!TextUtils.isEmpty(attribution.network)) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""),
            XorCipher.xorToString(new byte[]{}, "") + attribution.network);
        Prefs.putString(AttributionState.getContext(),
            XorCipher.xorToString(new byte[]{}, ""), attribution.network);
        // The lowercased copy is used only for the checks; the stored and logged value keeps the
        // original case.
        String network = attribution.network.toLowerCase();
        // Store the network a second time only if nothing was stored under that key yet
        if (!TextUtils.isEmpty(network) && !TextUtils.equals(network,
            XorCipher.xorToString(new byte[]{}, "")) && TextUtils.isEmpty(Prefs.getString(
            AttributionState.getContext(),
            XorCipher.xorToString(new byte[]{}, ""), ""))) {
          Prefs.putString(AttributionState.getContext(),
              XorCipher.xorToString(new byte[]{}, ""), attribution.network);
          AnalyticsFacade.logUserStatusInternal(
              XorCipher.xorToString(new byte[]{}, ""), attribution.network, true);
        }
      }
      // Forwarding runs after the local stores and is skipped when no listener has been set.
      if (AttributionTracker.onAttributionChangedListener != null) {
        AttributionTracker.onAttributionChangedListener.onAttributionChanged(attribution);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Copies each attribution field into one nested JSON object through Prefs.putJsonObject.
      JSONObject attributionJSONObject = new JSONObject();
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.trackerToken);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.trackerName);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.network);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.campaign);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.adgroup);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.creative);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.clickLabel);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.adid);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""),
          attribution.costType);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""),
          attribution.costAmount);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""), attribution.costCurrency);
      Prefs.putJsonObject(attributionJSONObject,
          XorCipher.xorToString(new byte[]{}, ""),
          attribution.fbInstallReferrer);

      // Elapsed milliseconds since construction; for example, initTime 1000 and a callback at 4500
      // give 3500. Only positive values are saved to Prefs, but the event below always carries the
      // raw value, even zero or negative.
      long installTime = System.currentTimeMillis() - initTime;
      if (installTime > 0) {
        Prefs.putLong(AttributionState.getContext(),
            XorCipher.xorToString(new byte[]{}, ""),
            installTime);
      }

      // The outer event wraps the elapsed time and the nested attribution object.
      JSONObject json = new JSONObject();
      Prefs.putJsonLong(json,
          XorCipher.xorToString(new byte[]{}, ""), installTime);
      Prefs.putJsonObject(json,
          XorCipher.xorToString(new byte[]{}, ""), attributionJSONObject);
      AnalyticsFacade.logNormal(
          XorCipher.xorToString(new byte[]{}, ""), json, true);
    } catch (Exception e) {
      // Exceptions are printed, not rethrown, so the Adjust callback does not fail because of this
      // logging.
      e.printStackTrace();
    }
  }
}
