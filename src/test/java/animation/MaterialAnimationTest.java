/*
 * Tests two animation helpers: ColorEvaluator's blend of ARGB ints at fractions 0, 0.5 and 1, and
 * CHILDREN_ALPHA, a property that applies one alpha to every child of a ViewGroup.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialAnimationTest {
    @Test
    public void colorEvaluatorBlendsInLinearSpace() {
        ColorEvaluator e = ColorEvaluator.getInstance();
        // The endpoints must come back exactly, so the conversion into linear space and back loses
        // nothing at fractions 0 and 1.
        assertEquals(0xFF000000, (int) e.evaluate(0f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFFFFFFF, (int) e.evaluate(1f, 0xFF000000, 0xFFFFFFFF));
        // Halfway in linear light is brighter than the sRGB midpoint 0x80.
        assertEquals(0xFFBABABA, (int) e.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
    }

    @Test
    public void childrenAlphaSetsEveryChildAndRemembersValue() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(group.getContext());
        group.addView(child);
        // The property reads 1, fully opaque, before any set. After set, the child's own alpha and
        // the property's value must both read 0.25.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0);
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f);
        assertEquals(0.25f, child.getAlpha(), 0);
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0);
    }
}
