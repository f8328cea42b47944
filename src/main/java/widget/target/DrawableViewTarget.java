/*
 * An image view target for Drawable results. setResource casts the loaded object to Drawable and
 * runs it through processDrawable, which subclasses can override to change the drawable first.
 */
package widget.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableViewTarget extends ImageViewTarget{
    public DrawableViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public DrawableViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    protected Drawable setResource(Object resource) {
        // A resource that is not a Drawable makes this cast throw ClassCastException.
        return processDrawable((Drawable) resource);
    }

    protected Drawable processDrawable(Drawable drawable) {
        return drawable;
    }

}
