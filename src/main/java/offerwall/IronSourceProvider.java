/*
 * Starts the IronSource SDK for the offerwall unit under the app's user id and opens the offerwall
 * on request. The LoadingDelegate indicator stays up until IronSourceCallback hears the wall open
 * or close. init must run before show, since it also registers the listener.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.quaviro.screpvp.App;
import com.quaviro.screpvp.GameConfig;
import com.ironsource.mediationsdk.IronSource;

import ad2.LoadingDelegate;
import app.crypto.XorCipher;

public class IronSourceProvider extends LoadingDelegate {

  public IronSourceProvider(Activity a) {
    super(a);
  }

  @Override
  public void init() {
    Log.d(XorCipher.xorToString(new byte[]{}, ""),
            XorCipher.xorToString(new byte[]{}, "") + App.UID);
    // The user id is set before init, so the SDK starts with it already in place.
    IronSource.setUserId(App.UID);
    IronSource.init(activity, GameConfig.ironSourceAppKey,
            IronSource.AD_UNIT.OFFERWALL);
    IronSource.setOfferwallListener(new IronSourceCallback(this));
  }

  @Override
  public void show() {
    // With no offerwall available, show does nothing and no indicator appears.
    if (IronSource.isOfferwallAvailable()) {
      showLoading();
      IronSource.showOfferwall();
    }
  }
}
