/*
 * A source that delivers its result to the SingleObserver passed to subscribe.
 */
package rx.single;

import io.reactivex.annotations.NonNull;

public interface Single<T> {
    void subscribe(@NonNull SingleObserver<? super T> observer);
}
