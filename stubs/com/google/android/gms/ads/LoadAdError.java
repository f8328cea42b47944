// Stand-in for an AdMob load error (no members are read; the stand-in's loads do not fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
