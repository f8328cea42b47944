package rx.single;

import annotations.NonNull;

public abstract interface SingleTransformer<Upstream, Downstream> {
    @NonNull
    public abstract SingleSource<Downstream> apply(@NonNull SingleSource<Upstream> paramSingleSource);
}
