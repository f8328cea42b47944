package rx.single;

import annotations.Experimental;
import annotations.NonNull;

@Experimental
public abstract interface SingleFunction<T, R> {
    @NonNull
    public abstract R apply(@NonNull SingleSource<T> paramSingleSource);
}
