/*
 * Caches the list of registered resource classes for each data, resource and transcode class
 * triple. get returns null for triples that were never put, and clear empties the cache.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.appsflyer.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DecoderListCache {
    private final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> entries = new ArrayMap<>();

    public void put(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> registeredResourceClasses) {
        synchronized (entries) {
            // A fresh key is stored here because the reusable lookup key is mutated by later get
            // calls and would corrupt this map entry.
            entries.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), registeredResourceClasses);
        }
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        List<Class<?>> decodeClasses;
        // Removing the spare key while it is in use keeps a concurrent get from overwriting its
        // classes; that caller then allocates a key of its own.
        MultiClassKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        synchronized (entries) {
            decodeClasses = entries.get(key);
        }
        cachedKey.set(key);
        return decodeClasses;
    }
}
