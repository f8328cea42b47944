package com.appsflyer.ad;

public class AdUnitIds {

    public static final String bannerUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String interstitialUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String rewardedUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String appOpenUnitId = crypto.StringDecoder.decode(new byte[0], "");

    public static final String netOptBannerUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String netOptInterstitialUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String netOptRewardedUnitId = crypto.StringDecoder.decode(new byte[0], "");
    public static final String netOptAppOpenUnitId = crypto.StringDecoder.decode(new byte[0], "");

}
