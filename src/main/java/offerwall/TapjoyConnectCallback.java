package offerwall;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import app.crypto.XorCipher;

class TapjoyConnectCallback implements TJConnectListener {
  final TapjoyProvider provider;

  @Override
  public void onConnectFailure() {
    Log.d(XorCipher.decode(new byte[]{}, ""), XorCipher.decode(new byte[]{}, ""));
  }

  @Override
  public void onConnectSuccess() {
    Log.d(XorCipher.decode(new byte[]{}, ""), XorCipher.decode(new byte[]{}, ""));
  }

  TapjoyConnectCallback(TapjoyProvider p) {
    provider = p;
  }
}
