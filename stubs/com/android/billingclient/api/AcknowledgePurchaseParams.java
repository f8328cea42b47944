// Stand-in for Google Play Billing 4.x AcknowledgePurchaseParams (see BillingClient).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

    /**
     * Token dropped here; Play Billing's params keep it.
     */
    public Builder setPurchaseToken(String purchaseToken) {
      return this;
    }

    public AcknowledgePurchaseParams build() {
      return params;
    }
  }
}
