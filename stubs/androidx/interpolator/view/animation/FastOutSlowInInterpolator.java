// Stand-in for androidx.interpolator's FastOutSlowInInterpolator (an AAR): the same cubic Bezier curve.
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        // Exact curve; androidx samples a lookup table instead.
        super(0.4f, 0f, 0.2f, 1f);
    }
}
