package rx.single;

import io.reactivex.annotations.NonNull;

public abstract interface SingleOperator<Downstream, Upstream> {
    @NonNull
    public abstract SingleObserver<? super Upstream> apply(@NonNull SingleObserver<? super Downstream> paramSingleObserver) throws Exception;
}
