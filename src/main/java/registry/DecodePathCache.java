/*
 * Caches LoadPath instances keyed by their data, resource and transcode classes. put stores the
 * path, or a shared placeholder when the path is null, so a known miss can be told from a key that
 * was never cached. get returns null only for keys never put, and isEmptyDecodePath recognises the
 * placeholder. Lookups reuse one mutable key held in an atomic reference.
 */
package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.appsflyer.glide.load.engine.DecodePath;
import com.appsflyer.glide.load.engine.LoadPath;
import com.appsflyer.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.UnitTranscoder;

public class DecodePathCache {
    // Stored in place of a null path, so a known miss can be told apart from a missing entry.
    private static final LoadPath<?, ?, ?> EMPTY_DECODE_PATH =
            new LoadPath<Object, Object, Object>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> decodePaths = new ArrayMap<>();
    /**
     * Holds at most one spare lookup key between calls; the map never stores it, because put
     * builds fresh keys.
     */
    private final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        final LoadPath<Data, TResource, Transcode> result;
        synchronized (decodePaths) {
            result = (LoadPath<Data, TResource, Transcode>) decodePaths.get(key);
        }
        // Hands the key back after the map read so the next lookup can reuse it; if another thread
        // released a key in the meantime, only one of the two is kept.
        cachedKey.set(key);
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        synchronized (decodePaths) {
            decodePaths.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_DECODE_PATH : path);
        }
    }

    // Reuses the last released key to avoid allocating one per lookup.
    private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the key out with getAndSet(null) means concurrent lookups never mutate the same
        // instance: the second one finds null and allocates its own.
        MultiClassKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyDecodePath(@Nullable LoadPath<?, ?, ?> decodePath) {
        return EMPTY_DECODE_PATH.equals(decodePath);
    }
}
