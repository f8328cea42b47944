/*
 * Checks the lookup rules of four registries: bucketed decoders ordered by a priority list,
 * encoders matched through a subclass, and two caches keyed by three classes. Each test builds its
 * own registry, fills it and asserts only on lookups, so no state passes between tests. Most
 * expectations pin an edge: an unlisted bucket, an unknown model class, or a stored miss.
 */
package registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.file.FileModelLoader;
import com.appsflyer.glide.load.Encoder;
import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.engine.LoadPath;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class GlideRegistriesTest {
    @Test
    public void bucketsReturnDecodersInPriorityOrder() {
        BucketRegistry registry = new BucketRegistry();
        ResourceDecoder<File, File> late = new FileModelLoader();
        ResourceDecoder<File, File> early = new FileModelLoader();
        registry.append("b", late, File.class, File.class);
        registry.append("a", early, File.class, File.class);
        // Only "a" is named, yet it was appended after "b". The expectation below puts a's decoder
        // first, so the priority list decides the order rather than the order of appends, and the
        // unlisted "b" still comes back after it.
        registry.setBucketPriorityList(Arrays.asList("a"));
        assertEquals(Arrays.asList(early, late), registry.getDecoders(File.class, File.class));
        // Two File-to-File decoders yield one File entry, and asking with Object as the second
        // class still finds it.
        assertEquals(Collections.singletonList(File.class), registry.getResourceClasses(File.class, Object.class));
        // A model class with no decoder gives an empty list, not null.
        assertTrue(registry.getDecoders(String.class, File.class).isEmpty());
    }

    @Test
    public void encoderRegistryFindsEncoderForSubclass() {
        EncoderRegistry registry = new EncoderRegistry();
        Encoder<CharSequence> encoder = new Encoder<CharSequence>() { };
        registry.append(CharSequence.class, encoder);
        // Registered for CharSequence and found through String; a class outside that tree, like
        // Integer, gives null.
        assertSame(encoder, registry.get(String.class));
        assertNull(registry.get(Integer.class));
    }

    @Test
    public void decodePathCacheKeepsPathsAndKnownMisses() {
        DecodePathCache cache = new DecodePathCache();
        LoadPath<File, File, File> path = new LoadPath<>(File.class, File.class, File.class, Collections.emptyList(), null);
        cache.put(File.class, File.class, File.class, path);
        // A null path is kept as a remembered miss. The lookup below then returns a marker that
        // isEmptyDecodePath accepts, while a key never put, like the Integer one, gives plain
        // null.
        cache.put(String.class, File.class, File.class, null);
        assertSame(path, cache.get(File.class, File.class, File.class));
        assertTrue(cache.isEmptyDecodePath(cache.get(String.class, File.class, File.class)));
        assertNull(cache.get(Integer.class, File.class, File.class));

        DecoderListCache lists = new DecoderListCache();
        lists.put(File.class, File.class, File.class, Collections.singletonList(File.class));
        assertEquals(Collections.singletonList(File.class), lists.get(File.class, File.class, File.class));
    }
}
