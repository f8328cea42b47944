/*
 * Static helper that turns a tint color list and a blend mode into a color filter for a drawable's
 * current state.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Provides methods that help with tinting Drawables.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@SuppressWarnings({"WeakerAccess", "unused"})
public class DrawableTintUtils {

    private DrawableTintUtils() {}

    @Nullable
    public static PorterDuffColorFilter createTintFilter(Drawable drawable,
                                                         @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        // Both a tint and a mode are required; if either is null, no filter is made.
        if (tint == null || tintMode == null) {
            return null;
        }
        // Picks the color matching the drawable's current state set, or transparent when the list
        // has no match for it.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);

        return new PorterDuffColorFilter(color, tintMode);
    }
}
