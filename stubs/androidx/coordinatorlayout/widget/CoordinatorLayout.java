// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (an AAR): children carry no behaviors to notify.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Children are never positioned here; CoordinatorLayout lays each out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void dispatchDependentViewsChanged(View view) {
    }
}
