// Stand-in for an AdMob error (no members are read).
package com.google.android.gms.ads;

public class AdError {
}
