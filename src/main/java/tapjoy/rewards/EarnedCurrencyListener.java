/*
 * Handles currency earned through Tapjoy once TapjoyManager registers this listener after a
 * successful connect: it logs the amount, hands a JSON summary to the app's reward callback if one
 * is set, then records an ad event through analytics.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.util.Log;

import com.tapjoy.TJEarnedCurrencyListener;


class EarnedCurrencyListener implements TJEarnedCurrencyListener {
    final TapjoyManager manager;

    EarnedCurrencyListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onEarnedCurrency(String currencyName, int amount) {
        Log.i(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + amount + " " + currencyName);
        if (manager.earnedCurrencyCallback != null) {
            manager.earnedCurrencyCallback.onRewardEarned(manager.buildEarnedJson(currencyName, amount));
        }
        // Runs even when no callback is set, so the analytics event is logged either way.
        manager.logAd(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), manager.placementName, XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), 0.0, "", "", XorCipher.xorToString(new byte[0], ""), manager.placementName);
    }
}
