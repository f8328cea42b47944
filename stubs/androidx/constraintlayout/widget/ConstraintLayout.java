// Stand-in for androidx ConstraintLayout (an AAR): a frame that keeps the constraint fields but does not solve them.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int PARENT_ID = 0;
        /**
         * Never read: children sit at FrameLayout's top-left, not constrained.
         */
        public int topToTop = -1, rightToRight = -1, bottomToBottom = -1, rightToLeft = -1, leftToLeft = -1, topToBottom = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
