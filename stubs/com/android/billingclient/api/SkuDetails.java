// Stand-in for Google Play Billing 4.x SkuDetails: built by the BillingClient stand-in from the ids asked for.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class SkuDetails {
  private final String sku;
  private final String type;
  private final long priceAmountMicros;
  private final String currencyCode;

  SkuDetails(String sku, String type, long priceAmountMicros, String currencyCode) {
    this.sku = sku;
    this.type = type;
    this.priceAmountMicros = priceAmountMicros;
    this.currencyCode = currencyCode;
  }

  public String getSku() {
    return sku;
  }

  public String getType() {
    return type;
  }

  public String getPrice() {
    // Formats in the US locale; Play Billing returns the store's own formatted price string.
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
    format.setCurrency(Currency.getInstance(currencyCode));
    return format.format(priceAmountMicros / 1000000.0d);
  }

  /** No discounts here: the price before one is the price. */
  public String getOriginalPrice() {
    return getPrice();
  }

  public long getPriceAmountMicros() {
    return priceAmountMicros;
  }

  public String getPriceCurrencyCode() {
    return currencyCode;
  }
}
