/*
 * get always returns the value the constructor received, unchanged and possibly null.
 */
package resource;

import com.appsflyer.glide.load.engine.Resource;

/** A resource that simply holds its value. */
public class BaseResource<T> implements Resource<T> {
    protected final T data;

    public BaseResource(T data) {
        this.data = data;
    }

    @Override
    public T get() {
        return data;
    }
}
