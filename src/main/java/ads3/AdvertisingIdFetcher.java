/*
 * Runs as a Runnable that asks the Huawei AdvertisingIdClient for the advertising ID, logs it, and
 * stores it in Prefs under AttributionState's context. A null info result stores nothing.
 */
package ads3;

import app.crypto.XorCipher;
import android.util.Log;

import app.attribution.AttributionState;
import app.attribution.Prefs;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

final class AdvertisingIdFetcher implements Runnable {
  @Override public void run() {
    try {
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AttributionState.getContext());
      if (info != null) {
        String advertisingId = info.getId();
        Log.v(XorCipher.xorToString(new byte[]{}, ""),
            XorCipher.xorToString(new byte[]{}, "") + advertisingId);
        Prefs.putString(AttributionState.getContext(),
            XorCipher.xorToString(new byte[]{}, ""), advertisingId);
      }
    } catch (Exception e) {
      // Any exception, including a failed lookup, is only logged at info level, so a failure
      // leaves any stored value unchanged.
      Log.i(XorCipher.xorToString(new byte[]{}, ""),
          XorCipher.xorToString(new byte[]{}, "") + e.toString());
    }
  }
}
