package tapjoy.rewards;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;

import util.StringDecoder;

class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {
    final TapjoyManager manager;

    CurrencyBalanceListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        Log.d(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + currencyName + StringDecoder.decode(new byte[0], "") + balance);
    }

    @Override public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + error);
    }
}
