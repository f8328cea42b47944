/*
 * Callbacks a Single's consumer receives: a Cancellable at subscription, plus success, error and
 * completion.
 */
package rx.single;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Cancellable;

public interface SingleObserver<T>
{
    void onSubscribe(@NonNull Cancellable d);

    void onSuccess(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();
}
