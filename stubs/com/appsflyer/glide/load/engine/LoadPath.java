// Stand-in for Glide's LoadPath (relocated as com.appsflyer.glide): the load path the registries cache for one class triple (nothing loads through it here).
package com.appsflyer.glide.load.engine;

import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    /**
     * Every argument is dropped here; Glide's LoadPath keeps them to load with.
     */
    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Object listPool) {
    }
}
