/*
 * Listens for the result of the Tapjoy.connect call made in TapjoyProvider.init. It only logs
 * success or failure and never touches the provider's loading state.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import app.crypto.XorCipher;

class TapjoyConnectCallback implements TJConnectListener {
  final TapjoyProvider provider;

  @Override
  public void onConnectFailure() {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  @Override
  public void onConnectSuccess() {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  TapjoyConnectCallback(TapjoyProvider p) {
    provider = p;
  }
}
