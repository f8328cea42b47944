package rx.single;

import annotations.NonNull;

import cancellation.Cancellable;

public interface SingleObserver<T>
{
    void onSubscribe(@NonNull Cancellable d);

    void onSuccess(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();
}
