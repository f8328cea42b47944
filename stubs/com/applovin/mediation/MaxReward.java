// Stand-in for the AppLovin MAX reward handed to onUserRewarded (no members are read).
package com.applovin.mediation;

public class MaxReward {
}
