/*
 * Two calls: build returns a ModelLoader<T, Y> made with the given LoaderFactory, and teardown
 * takes no arguments.
 */
package model;

/** Creates the model loader for one model and data class. */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(LoaderFactory multiFactory);

    void teardown();
}
