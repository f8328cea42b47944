package rx.single;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import io.reactivex.functions.Cancellable;

import io.reactivex.disposables.Disposable;

public abstract interface SingleEmitter<T> {
  public abstract boolean isDisposed();

  public abstract void setDisposable(@Nullable Disposable paramDisposable);

  public abstract void setCancellable(@Nullable Cancellable paramCancellable);

  @Experimental
  public abstract boolean tryOnError(@NonNull Throwable paramThrowable);

  public abstract void onSuccess(@NonNull T paramT);

  public abstract void onError(@NonNull Throwable paramThrowable);

  public abstract void onComplete();
}
