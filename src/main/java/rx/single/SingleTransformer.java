package rx.single;

import io.reactivex.annotations.NonNull;

public abstract interface SingleTransformer<Upstream, Downstream> {
    @NonNull
    public abstract Single<Downstream> apply(@NonNull Single<Upstream> paramSingleSource);
}
