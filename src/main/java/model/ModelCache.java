/*
 * Keys are lists of model, width and height, so entries match by model equality and exact size. An
 * access-ordered LinkedHashMap evicts the least recently used entry once the count exceeds size.
 */
package model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the most recently used values per model and size, up to a fixed number. */
public class ModelCache<A, B> {
    private final Map<List<Object>, B> cache;

    public ModelCache(long size) {
        cache = new LinkedHashMap<List<Object>, B>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<List<Object>, B> eldest) {
                return size() > size;
            }
        };
    }

    /**
     * Synchronized because a get in access order moves the entry and so changes the map.
     */
    public synchronized B get(A model, int width, int height) {
        return cache.get(Arrays.asList(model, width, height));
    }

    public synchronized void put(A model, int width, int height, B value) {
        cache.put(Arrays.asList(model, width, height), value);
    }
}
