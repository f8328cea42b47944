/*
 * A transformation from a Single of one type to a Single of another.
 */
package rx.single;

import io.reactivex.annotations.NonNull;

public interface SingleTransformer<Upstream, Downstream> {
    @NonNull
    Single<Downstream> apply(@NonNull Single<Upstream> upstream);
}
