/*
 * Provides an animatable property that applies one alpha value to every direct child of a
 * ViewGroup and remembers that value in a view tag, so reads return what was last set.
 */
package animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    public void set(ViewGroup group, Float alpha) {
        float value = alpha;
        // The tag is the only stored copy of the value. Children added after this call are not
        // updated, and get reads this tag rather than any child's alpha.
        group.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        for(int i = 0, childCount = group.getChildCount(); i < childCount; ++i) {
            View child = group.getChildAt(i);
            child.setAlpha(value);
        }

    }

    public Float get(ViewGroup group) {
        Float value = (Float)group.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reads as fully opaque, 1.0.
        return value != null ? value : 1.0F;
    }
}
