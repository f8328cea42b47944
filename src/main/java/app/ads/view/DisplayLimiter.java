/*
 * Decides whether an ad placement may be shown, using an optional minimum interval between shows
 * and an optional cap on total shows. The count is stored in Prefs under storagePrefix plus
 * placementKey. It is read in the constructor and written on every recordShow and reset.
 * lastShownTime lives only in memory, so each new instance starts with no interval limit.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.content.Context;
import android.util.Log;

import app.util2.AppHelper;
import app.attribution.Prefs;

public class DisplayLimiter {

    private final String TAG = XorCipher.xorToString(new byte[]{}, "");

    private Context context;

    /**
     * Both limits are off while their value is zero or negative, which is the default for each.
     */
    private int maxCount = -1;  // Maximum allowed display count
    private long intervalSeconds = -1;    // Interval seconds between displays

    private int shownCount = 0;    // Display count
    private long lastShownTime = 0; // Last display timestamp
    private String placementKey = "";
    private static String storagePrefix = "";

    static {
        storagePrefix = XorCipher.xorToString(new byte[]{}, "");
    }

    public DisplayLimiter(Context context, String placementKey) {
        this.context = context;
        this.placementKey = placementKey;
        shownCount = Prefs.getInt(context, storageKey(), 0);
    }

    private void saveCount() {
        Prefs.putInt(context, storageKey(), shownCount);
    }

    private boolean isLimited() {
        long now = System.currentTimeMillis();
        // For example, with intervalSeconds 30 and the last show 20000 ms ago, 20000 <= 30000, so
        // the placement is limited. Right after construction lastShownTime is 0, so now minus 0 is
        // huge and only the count can limit.
        boolean intervalLimit = intervalSeconds > 0 && (now - lastShownTime <= intervalSeconds * 1000L);
        // For example, with maxCount 3, a persisted shownCount of 3 blocks the placement even in a
        // new instance.
        boolean countLimit = maxCount > 0 && shownCount >= maxCount;
        boolean limited = intervalLimit || countLimit;

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + placementKey + XorCipher.xorToString(new byte[]{}, "") + limited + XorCipher.xorToString(new byte[]{}, "") + (now - lastShownTime) + XorCipher.xorToString(new byte[]{}, "") + intervalSeconds + XorCipher.xorToString(new byte[]{}, "") + shownCount + XorCipher.xorToString(new byte[]{}, "") + maxCount);

        return limited;
    }

    private String storageKey() {
        return storagePrefix + placementKey;
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public void setIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
    }

    /**
     * Clears the stored count but not lastShownTime, so a running interval limit still applies.
     */
    public void reset() {
        shownCount = 0;
        saveCount();
    }

    public void recordShow() {
        shownCount++;
        lastShownTime = System.currentTimeMillis();
        saveCount();
    }

}
