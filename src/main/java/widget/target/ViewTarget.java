/*
 * A single accessor: getView returns the view the target draws into.
 */
package widget.target;

/** A target that shows a loaded resource of type Z in a view of type T. */
public interface ViewTarget<T, Z> {
    T getView();
}
