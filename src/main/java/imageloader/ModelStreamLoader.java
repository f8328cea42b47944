package imageloader;

import app.crypto.XorCipher;
import model.LoaderFactory;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.ImageUrl;

import fetcher.StreamFetcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.load.Option;
import com.appsflyer.glide.load.Options;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that turns a {@link ImageUrl} into {@link java.io.InputStream} data
 * using a {@link StreamFetcher}, optionally replacing the model through a {@link ModelCache}.
 */
public class ModelStreamLoader implements ModelLoader<ImageUrl, InputStream> {
    public static final Option<Integer> timeoutOption =
            Option.memory(XorCipher.xorToString(new byte[]{}, ""), 2500);
    @Nullable
    private final ModelCache<ImageUrl, ImageUrl> cache;

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageUrl model, int width, int height,
            @NonNull Options options) {
        // Reuse a cached model if one is present, otherwise cache this one.
        ImageUrl modelCached = model;
        if (cache != null) {
            modelCached = cache.get(model, 0, 0);
            if (modelCached == null) {
                cache.put(model, 0, 0, model);
                modelCached = model;
            }
        }
        int timeoutMillis = options.get(timeoutOption);

        return new LoadData<>(modelCached,
                new StreamFetcher(modelCached, timeoutMillis));
    }

    public ModelStreamLoader() {
        this(null);
    }

    /**
     * If a {@link ModelCache} is provided, a cached model replaces the requested one. Without a
     * cache the model is used as is.
     */
    public ModelStreamLoader(@Nullable ModelCache<ImageUrl, ImageUrl> modelCache) {
        cache = modelCache;
    }

    /**
     * Factory that creates loaders sharing one model cache.
     */
    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        private final ModelCache<ImageUrl, ImageUrl> cache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<ImageUrl, InputStream> build(
                LoaderFactory multiFactory) {
            return new ModelStreamLoader(cache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    @Override
    public boolean handles(@NonNull ImageUrl model) {
        return true;
    }
}
