/*
 * An operator that wraps a downstream observer in an observer for the upstream type; apply may
 * throw.
 */
package rx.single;

import io.reactivex.annotations.NonNull;

public interface SingleOperator<Downstream, Upstream> {
    @NonNull
    SingleObserver<? super Upstream> apply(@NonNull SingleObserver<? super Downstream> observer) throws Exception;
}
