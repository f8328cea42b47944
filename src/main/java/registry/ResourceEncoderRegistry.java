/*
 * Keeps resource encoders in one ordered list and returns the first one whose registered class is
 * the queried resource class or a supertype of it. prepend places an encoder ahead of every
 * earlier one.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        encoders.add(0, new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        // Scanning stops at the first match: with Object appended after Bitmap, a Bitmap query
        // gets the Bitmap encoder and any other class gets the Object one.
        for (ResourceEncoderEntry<?> entry : encoders) {
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // Null when no entry handles the class.
        return null;
    }

    private static final class ResourceEncoderEntry<T> {
        /**
         * Holds the resource class passed to append or prepend.
         */
        private final Class<T> dataClass;
        final ResourceEncoder<T> encoder;

        ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
