package ads3;

import android.util.Log;

import app.attribution.AttributionState;
import app.attribution.Prefs;
import decoder.StringDecoder;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

final class AdvertisingIdFetcher implements Runnable {
  @Override public void run() {
    try {
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AttributionState.getContext());
      if (info != null) {
        String advertisingId = info.getId();
        Log.v(StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "") + advertisingId);
        Prefs.putString(AttributionState.getContext(),
            StringDecoder.decode(new byte[]{}, ""), advertisingId);
      }
    } catch (Exception e) {
      Log.i(StringDecoder.decode(new byte[]{}, ""),
          StringDecoder.decode(new byte[]{}, "") + e.toString());
    }
  }
}
