/*
 * Holds the ImageView a target draws into, and leaves to subclasses how a loaded resource becomes
 * a Drawable.
 */
package widget.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A target in an ImageView; setResource makes the drawable of a loaded resource. */
public abstract class ImageViewTarget implements ViewTarget<ImageView, Object> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /**
     * waitForLayout is accepted but ignored. This constructor behaves exactly like the
     * one-argument form.
     */
    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        this(view);
    }

    @Override
    public ImageView getView() {
        return view;
    }

    protected abstract Drawable setResource(Object resource);
}
