/*
 * Receives the result of the request made by TapjoyManager.fetchCurrencyBalance and only logs it:
 * the currency name and balance on success, the error text on failure; nothing is stored or passed
 * back to the manager.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;


class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {
    final TapjoyManager manager;

    CurrencyBalanceListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        Log.d(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + currencyName + XorCipher.xorToString(new byte[0], "") + balance);
    }

    @Override public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + error);
    }
}
