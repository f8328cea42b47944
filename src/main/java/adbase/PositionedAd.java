/*
 * Abstract base that only passes its context and name up to AdUnit and adds nothing else.
 */
package adbase;

import android.content.Context;

import unit.AdUnit;

// An AdUnit shown at a position (x, y, width, height) by its SDK manager.
public abstract class PositionedAd extends AdUnit {
    public PositionedAd(Context context, String name) {
        super(context, name);
    }
}
