// Stand-in for androidx.interpolator's LinearOutSlowInInterpolator (an AAR): the same cubic Bezier curve.
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator extends PathInterpolator {
    public LinearOutSlowInInterpolator() {
        // Exact curve; androidx samples a lookup table instead.
        super(0f, 0f, 0.2f, 1f);
    }
}
