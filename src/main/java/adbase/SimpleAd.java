/*
 * Counts opens for one ad against an optional cap; the context and name given to the constructor
 * are not kept.
 */
package adbase;

import android.content.Context;

// A capped counter for one ad name: showable until loopCount opens are counted (-1: no cap).
public class SimpleAd {
    private int priority = -1;
    private int loopCount = -1;
    private int openCount = 0;

    public SimpleAd(Context context, String name) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    // the SDK managers load by themselves
    public void load() {
    }

    /**
     * With loopCount 3, three onOpen calls make this false; 0 makes it false from the start, and
     * any negative value keeps it true.
     */
    public boolean isShowable() {
        return loopCount < 0 || openCount < loopCount;
    }

    public void onOpen() {
        openCount++;
    }
}
