package tapjoy.rewards;

import android.util.Log;

import com.tapjoy.TJEarnedCurrencyListener;

import util.StringDecoder;

class EarnedCurrencyListener implements TJEarnedCurrencyListener {
    final TapjoyManager manager;

    EarnedCurrencyListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onEarnedCurrency(String currencyName, int amount) {
        Log.i(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + amount + " " + currencyName);
        if (manager.earnedCurrencyCallback != null) {
            manager.earnedCurrencyCallback.onRewardEarned(manager.buildEarnedJson(currencyName, amount));
        }
        manager.logAd(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), manager.placementName, StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), 0.0, "", "", StringDecoder.decode(new byte[0], ""), manager.placementName);
    }
}
