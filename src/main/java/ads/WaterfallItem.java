/*
 * Base of every waterfall item, holding its placement, network label, listener and a per-loop show
 * counter. The adapters call markShown when the ad opens. The manager checks canShow, isLimited
 * and isLoopFinished to pick an item, and calls resetLoopCount to start a new loop. Priority and
 * the looping flag are only stored here.
 */
package ads;

// One provider in a waterfall: its network, the placement shown, its priority, its show cap per loop and its listener.
public abstract class WaterfallItem<L> {
    protected L listener;
    private String network = "";
    private String placementId;
    private int priority = -1;
    private int loopCount = -1;
    private int shownCount = 0;
    private boolean looping = false;

    protected WaterfallItem(String placementId) {
        this.placementId = placementId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    public void setPlacement(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    // shows allowed per loop (-1: no cap)
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void markShown() {
        shownCount++;
    }

    // the cap of this loop is used up
    public boolean isLimited() {
        // With loopCount 2 this is true after two shows; loopCount 0 is limited at once, and -1
        // never is.
        return loopCount >= 0 && shownCount >= loopCount;
    }

    public boolean canShow() {
        return !isLimited() && isAdReady();
    }

    // the next show uses up the cap
    public boolean isLoopFinished() {
        // Looks one show ahead: with loopCount 2 and one show counted, 1 + 1 >= 2 is true while
        // isLimited is still false.
        return loopCount >= 0 && shownCount + 1 >= loopCount;
    }

    public void resetLoopCount() {
        shownCount = 0;
    }

    // the waterfall has run through and this item is in a new loop
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    // the SDK managers load by themselves
    public void loadAd() {
    }

    public abstract boolean isAdReady();
}
