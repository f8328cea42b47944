package rx.single;

import annotations.Experimental;
import annotations.NonNull;
import annotations.Nullable;

import cancellation.Cancellable;

import disposables.Disposable;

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
