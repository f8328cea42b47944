/*
 * Producer code run on subscribe, which emits through a SingleEmitter and may throw any Exception.
 */
package rx.single;

import io.reactivex.annotations.NonNull;

public interface SingleOnSubscribe<T> {
    void subscribe(@NonNull SingleEmitter<T> emitter) throws Exception;
}
