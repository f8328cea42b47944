package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {

    /** Current expanded state. */
    private boolean expanded = false;

    /** The current expanded component ID hint. */
    @IdRes private int expandedComponentIdHint = 0;

    /** The cached instance of the expandable view. */
    private final View widget;

    /**
     * Creates a new helper for an {@link Expandable} view.
     *
     * @param expandable An {@link Expandable} view.
     */
    public ExpandableHelper(Expandable expandable) {
        this.widget = (View) expandable;
    }

    /** Notifies the parent {@link CoordinatorLayout} that this view has changed. */
    private void notifyParentLayout() {
        ViewParent parent = widget.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(widget);
        }
    }

    /**
     * Returns the expanded component ID hint.
     *
     * @return an ID value or 0 if one is not set.
     */
    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    /**
     * Returns the expanded state.
     *
     * @return The current expanded state.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Restores the expanded state and the expanded component ID hint.
     *
     * @param bundle a {@link Bundle} created by {@link #onSaveInstanceState()}.
     */
    public void onRestoreInstanceState(Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyParentLayout();
        }
    }

    /**
     * Saves the expanded state and the expanded component ID hint to a {@link Bundle}.
     *
     * @return a {@link Bundle} with the expandable view's state.
     * @see android.view.View#onSaveInstanceState()
     */
    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    /**
     * Sets the current expanded state.
     *
     * @param expanded The new expanded state.
     * @return true if the new expanded state was applied.
     */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyParentLayout();
            return true;
        }
        return false;
    }

    /**
     * Sets the id hint of an expanded component.
     */
    public void setExpandedComponentIdHint(@IdRes int id) {
        expandedComponentIdHint = id;
    }

}
