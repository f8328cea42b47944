/*
 * buildLoadData pairs a cache key for the source with the DataFetcher that will read it, for a
 * model at a given size; handles tells whether a model is accepted.
 */
package model;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.data.DataFetcher;

/** Turns a model into data that a decoder can read. */
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    /**
     * sourceKey and fetcher are public finals, set once at construction.
     */
    class LoadData<Data> {
        public final Object sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Object sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
