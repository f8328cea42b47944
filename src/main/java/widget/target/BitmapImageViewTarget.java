/*
 * An ImageView target that wraps a loaded Bitmap in a BitmapDrawable built with the view's
 * Resources.
 */
package widget.target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Shows a loaded Bitmap in an ImageView. */
public class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected Drawable setResource(Object resource) {
        // The cast is unchecked, so a resource that isn't a Bitmap throws ClassCastException. The
        // drawable is returned, not placed on the view here.
        return new BitmapDrawable(view.getResources(), (Bitmap) resource);
    }
}
