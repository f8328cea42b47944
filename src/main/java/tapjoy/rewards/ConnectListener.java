/*
 * Reacts to the outcome of Tapjoy.connect, started by TapjoyManager.initialize: a failure is only
 * logged, while a success starts a balance fetch and registers the earned-currency listener.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.util.Log;

import com.tapjoy.TJConnectListener;


class ConnectListener implements TJConnectListener {
    final TapjoyManager manager;

    ConnectListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onConnectFailure() {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
    }

    @Override public void onConnectSuccess() {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
        manager.fetchCurrencyBalance();
        manager.registerEarnedCurrencyListener();
    }
}
