/*
 * Holds ad unit ids as constants, each decoded once by XorCipher.xorToString when the class is
 * first loaded: one per format (banner, interstitial, rewarded, app open) plus a parallel netOpt
 * set of the same four formats.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
public class AdUnitIds {

    public static final String bannerUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String interstitialUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String rewardedUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String appOpenUnitId = XorCipher.xorToString(new byte[0], "");

    public static final String netOptBannerUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String netOptInterstitialUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String netOptRewardedUnitId = XorCipher.xorToString(new byte[0], "");
    public static final String netOptAppOpenUnitId = XorCipher.xorToString(new byte[0], "");

}
