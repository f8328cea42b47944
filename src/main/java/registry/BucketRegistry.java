/*
 * Holds decoders grouped into named buckets and answers queries in bucket priority order. append
 * and prepend add an entry to a bucket; a new bucket is created and placed at the end of the
 * priority list. setBucketPriorityList reorders the buckets. getDecoders and getResourceClasses
 * walk the priority list and each bucket's entries in order, keeping those whose types match.
 * Every public method synchronizes on the instance.
 */
package registry;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BucketRegistry {
    /**
     * Bucket names in query order; once a bucket has received an entry, its name is never removed
     * from this list.
     */
    private final List<String> bucketPriorityList = new ArrayList<>();
    private final Map<String, List<RegistryEntry<?, ?>>> buckets = new HashMap<>();

    public synchronized <T, R> void append(@NonNull String bucket, @NonNull ResourceDecoder<T, R> decoder,
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        getOrCreateBucket(bucket).add(new RegistryEntry<>(dataClass, resourceClass, decoder));
    }

    public synchronized void setBucketPriorityList(@NonNull List<String> buckets) {
        List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
        bucketPriorityList.clear();
        for (String bucket : buckets) {
            bucketPriorityList.add(bucket);
        }
        for (String previousBucket : previousBuckets) {
            // Here buckets is the parameter, which hides the field of the same name. Previous
            // buckets left out of the new list are kept after the listed ones, in their old order.
            // For example, previous [a, b, c] with argument [c, x] gives [c, x, a, b].
            if (!buckets.contains(previousBucket)) {
                bucketPriorityList.add(previousBucket);
            }
        }
    }

    public synchronized <T, R> void prepend(@NonNull String bucket, @NonNull ResourceDecoder<T, R> decoder,
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        // Index 0 puts the entry ahead of the earlier entries in this bucket only; buckets earlier
        // in the priority list still come first.
        getOrCreateBucket(bucket).add(0, new RegistryEntry<>(dataClass, resourceClass, decoder));
    }

    @NonNull
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<RegistryEntry<?, ?>> entries = buckets.get(bucket);
            // A name in the priority list may have no entries, for example one that was only
            // passed to setBucketPriorityList.
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                if (entry.matches(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked") RegistryEntry<T, R> castEntry = (RegistryEntry<T, R>) entry;
                    result.add(castEntry.decoder);
                }
            }
        }
        return result;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<RegistryEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                // The same resource class can match through several entries, but it is listed only
                // once, at its first position.
                if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    @SuppressWarnings("unchecked") Class<R> castResourceClass = (Class<R>) entry.resourceClass;
                    result.add(castResourceClass);
                }
            }
        }
        return result;
    }

    @NonNull
    private synchronized List<RegistryEntry<?, ?>> getOrCreateBucket(@NonNull String bucket) {
        if (!bucketPriorityList.contains(bucket)) {

            bucketPriorityList.add(bucket);
        }

        List<RegistryEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    private static class RegistryEntry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> decoder;

        public RegistryEntry(@NonNull Class<T> dataType, @NonNull Class<R> resourceType, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataType;
            this.resourceClass = resourceType;
            this.decoder = decoder;
        }

        /**
         * The entry's data class must be the query's data class or a supertype of it, and the
         * entry's resource class must be the query's or a subtype of it. So an entry for
         * InputStream to Bitmap matches a query for FileInputStream to Object, but not one for
         * InputStream to String.
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
