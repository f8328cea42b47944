/*
 * An abstract target whose constructor takes a width and height but stores neither. Subclasses
 * receive the resource in onResourceReady and a placeholder in onLoadCleared.
 */
package widget.target;

import android.graphics.drawable.Drawable;

import transition.Transition;

/** A target with a fixed size that is told when its resource is ready or cleared. */
public abstract class SizedTarget<Z> {
    public SizedTarget(int width, int height) {
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    public abstract void onLoadCleared(Drawable placeholder);
}
