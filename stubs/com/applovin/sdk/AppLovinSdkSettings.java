// Stand-in for the AppLovin SDK settings (the stand-in writes no logs to make verbose).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
