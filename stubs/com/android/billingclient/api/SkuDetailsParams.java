// Stand-in for Google Play Billing 4.x SkuDetailsParams (see BillingClient).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
  List<String> skus;
  String type;

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private final SkuDetailsParams params = new SkuDetailsParams();

    public Builder setSkusList(List<String> skusList) {
      params.skus = new ArrayList<>(skusList);
      return this;
    }

    public Builder setType(String type) {
      params.type = type;
      return this;
    }

    /**
     * Builds without checks; Play Billing requires the type and list.
     */
    public SkuDetailsParams build() {
      return params;
    }
  }
}
