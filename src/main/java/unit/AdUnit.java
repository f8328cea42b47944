/*
 * Base of icon ad units. Subclasses supply readiness, visibility and drawing, while this class
 * counts shows against an optional cap for the current loop. showAd raises the count before
 * calling show, so isLimited and isLastLoop see the new count at once. resetLoopCount starts the
 * next loop at zero. The constructor ignores its arguments, and id stays null until setId.
 */
package unit;

import android.content.Context;

// One icon unit in an ads2.IconAdManager rotation: its group id, its show cap and the shows counted in this loop.
public abstract class AdUnit {
    private String id;
    /**
     * A value of -1 means no cap. A cap of 0 blocks every show, since isLimited is already true at
     * showCount 0.
     */
    private int maxCount = -1;
    private int priority = -1;
    private int showCount = 0;
    private boolean pendingReset = false;

    public AdUnit(Context context, String name) {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getShowCount() {
        return showCount;
    }

    // the cap of this loop is used up (-1: no cap)
    public boolean isLimited() {
        // Worked example with maxCount 3: after the third showAd, showCount is 3, so the unit is
        // limited until resetLoopCount.
        return maxCount >= 0 && showCount >= maxCount;
    }

    public boolean isReadyToShow() {
        // Short-circuits, so the subclass's isReady is asked only while the cap allows another
        // show.
        return !isLimited() && isReady();
    }

    // the next show uses up the cap
    public boolean isLastLoop() {
        // With maxCount 3 and showCount 2, the coming show is the third, so this returns true. It
        // is also true for any count when the cap is 0.
        return maxCount >= 0 && showCount + 1 >= maxCount;
    }

    public void resetLoopCount() {
        showCount = 0;
    }

    public void setPendingReset(boolean pendingReset) {
        this.pendingReset = pendingReset;
    }

    /**
     * showAd does not consult isReadyToShow, so calling it on a limited unit still counts and
     * shows.
     */
    public void showAd(int x, int y, int width, int height) {
        showCount++;
        show(x, y, width, height);
    }

    public boolean canHide() {
        return isShowing();
    }

    public void hide() {
    }

    // the SDK managers load by themselves
    public void load() {
    }

    // the unit is shown or loaded afresh: a loop restart is no longer pending
    protected void refresh() {
        pendingReset = false;
    }

    public abstract boolean isShowing();

    public abstract boolean isReady();

    public abstract void show(int x, int y, int width, int height);
}
