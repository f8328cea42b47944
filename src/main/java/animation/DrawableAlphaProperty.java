/*
 * Provides an animatable alpha property for Drawables. On API levels below KITKAT the code does
 * not call Drawable.getAlpha; instead it records each alpha it sets in a weak map and reads back
 * from there.
 */
package animation;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA_COMPAT = new DrawableAlphaProperty();
    /**
     * Weak keys let drawables be garbage collected without being removed here. The map is only
     * filled below KITKAT.
     */
    private final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    public void set(Drawable drawable, Integer alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.alphaMap.put(drawable, alpha);
        }

        drawable.setAlpha(alpha);
    }

    public Integer get(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        } else {
            // On older versions, a drawable never set through this property reads as 255, fully
            // opaque.
            return this.alphaMap.containsKey(drawable)
                    ? this.alphaMap.get(drawable) : Integer.valueOf(255);
        }
    }
}
