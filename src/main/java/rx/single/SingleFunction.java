/*
 * A function that converts a Single into a result of any type R.
 */
package rx.single;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

@Experimental
public interface SingleFunction<T, R> {
    @NonNull
    R apply(@NonNull Single<T> upstream);
}
