// Stand-in for the AppLovin SDK configuration handed to the init-complete listener (no members are read).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
