package rx.single;

import annotations.NonNull;

public interface Single<T> {
    void subscribe(@NonNull SingleObserver<? super T> observer);
}
