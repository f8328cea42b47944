// Stand-in for Google Play Billing 4.x BillingResult (see BillingClient).
package com.android.billingclient.api;

public final class BillingResult {
  private int responseCode;

  public int getResponseCode() {
    return responseCode;
  }

  /**
   * Always empty here; Play Billing can carry a message from the store.
   */
  public String getDebugMessage() {
    return "";
  }

  @Override
  public String toString() {
    return "BillingResult{responseCode=" + responseCode + "}";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private final BillingResult result = new BillingResult();

    public Builder setResponseCode(int responseCode) {
      result.responseCode = responseCode;
      return this;
    }

    public BillingResult build() {
      return result;
    }
  }
}
