/*
 * Picks the image view target for a requested resource class. Bitmap itself gives a
 * BitmapImageViewTarget, and Drawable or any subclass gives a DrawableViewTarget. Any other class
 * is rejected with an IllegalArgumentException whose message includes the class.
 */
package widget.target;

import app.crypto.XorCipher;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;


public class TargetFactory {

    @NonNull
    public <Z> ViewTarget<ImageView, Z> buildTarget(@NonNull ImageView view, @NonNull Class<Z> clazz) {
        // Uses equals, so only Bitmap.class matches here. BitmapDrawable.class fails this check
        // and passes the isAssignableFrom check below.
        if (Bitmap.class.equals(clazz)) {
            return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (ViewTarget<ImageView, Z>) new DrawableViewTarget(view);
        } else {
            throw new IllegalArgumentException(XorCipher.xorToString(new byte[]{}, "")
                    + clazz
                    + XorCipher.xorToString(new byte[]{}, ""));
        }
    }
}
