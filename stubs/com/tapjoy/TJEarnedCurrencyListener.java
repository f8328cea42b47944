// Stands in for the Tapjoy 12 SDK's earned-currency callback.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
