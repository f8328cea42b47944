package widget.target;

/** A target that shows a loaded resource of type Z in a view of type T. */
public interface Target2<T, Z> {
    T getView();
}
