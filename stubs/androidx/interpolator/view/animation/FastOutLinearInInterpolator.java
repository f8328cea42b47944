// Stand-in for androidx.interpolator's FastOutLinearInInterpolator (an AAR): the same cubic Bezier curve.
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutLinearInInterpolator extends PathInterpolator {
    public FastOutLinearInInterpolator() {
        // Exact curve; androidx samples a lookup table instead.
        super(0.4f, 0f, 1f, 1f);
    }
}
