// Stand-in for an AppLovin MAX ad: the stand-in's own ads, served by no network and paying nothing.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Always 0 here; MAX reports each impression's estimated revenue.
     */
    public double getRevenue() {
        return 0;
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
