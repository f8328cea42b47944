package rx.single;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

@Experimental
public abstract interface SingleFunction<T, R> {
    @NonNull
    public abstract R apply(@NonNull Single<T> paramSingleSource);
}
