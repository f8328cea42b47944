package tapjoy.rewards;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import util.StringDecoder;

class ConnectListener implements TJConnectListener {
    final TapjoyManager manager;

    ConnectListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onConnectFailure() {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override public void onConnectSuccess() {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
        manager.fetchCurrencyBalance();
        manager.registerEarnedCurrencyListener();
    }
}
