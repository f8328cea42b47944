/*
 * Connects Tapjoy with the app's user id placed in the connect flags. On show it requests content
 * for a placement and keeps the loading indicator up until TapjoyPlacementCallback reports success
 * or failure. Content is requested only once Tapjoy reports itself connected.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.quaviro.screpvp.App;
import com.quaviro.screpvp.GameConfig;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import ad2.LoadingDelegate;
import app.crypto.XorCipher;

public class TapjoyProvider extends LoadingDelegate {

  public TapjoyProvider(Activity a) {
    super(a);
  }

  @Override
  public void init() {
    // Any exception from building the flags or connecting is printed and swallowed, so init itself
    // never throws.
    try {
      Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
      connectFlags.put(XorCipher.xorToString(new byte[]{}, ""), App.UID);
      Tapjoy.connect(activity, GameConfig.tapjoySdkKey,
          connectFlags, new TapjoyConnectCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void show() {
    Log.d(XorCipher.xorToString(new byte[]{}, ""),
        XorCipher.xorToString(new byte[]{}, "") + Tapjoy.isConnected());
    Log.d(XorCipher.xorToString(new byte[]{}, ""),
            XorCipher.xorToString(new byte[]{}, "") + Tapjoy.isConnected());
    // The user id is set on every show call, even when the connection check below fails.
    Tapjoy.setUserID(App.UID);
    // When not connected, no indicator is shown and no request is made, and the caller gets no
    // signal.
    if (Tapjoy.isConnected()) {
      showLoading();
      Tapjoy.getPlacement(
              XorCipher.xorToString(new byte[]{}, ""), new TapjoyPlacementCallback(this))
              .requestContent();
    }
  }
}
