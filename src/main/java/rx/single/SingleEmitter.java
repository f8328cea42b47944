/*
 * Callbacks a producer uses to emit a value, an error or completion, and to attach a Disposable or
 * Cancellable; both setters accept null.
 */
package rx.single;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import io.reactivex.functions.Cancellable;

import io.reactivex.disposables.Disposable;

public interface SingleEmitter<T> {
  boolean isDisposed();

  void setDisposable(@Nullable Disposable disposable);

  void setCancellable(@Nullable Cancellable cancellable);

  @Experimental
  boolean tryOnError(@NonNull Throwable error);

  void onSuccess(@NonNull T value);

  void onError(@NonNull Throwable error);

  void onComplete();
}
