/*
 * Package-private fields for one house ad; strings start null, and the counts and times start at
 * zero.
 */
package app.ads.view;

// One house ad as parsed by AdManager.parseAds.
public class AdData {
    String id;
    String title;
    String imageUrl;
    String type;
    String linkType;
    String url;
    String extra;
    String appPackage;
    String style;
    long startTime;
    long interval;
    int maxCount;
    int countdownSeconds;
}
