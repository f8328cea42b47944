package widget.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Shows a loaded resource in an ImageView, as the drawable that setResource makes of it. */
public abstract class ImageViewTarget implements Target2<ImageView, Object> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        this(view);
    }

    @Override
    public ImageView getView() {
        return view;
    }

    public void onResourceReady(Object resource) {
        view.setImageDrawable(setResource(resource));
    }

    protected abstract Drawable setResource(Object resource);
}
