// Stand-in for Glide's LoadPath (relocated as com.appsflyer.glide): the decode paths for one class triple.
package com.appsflyer.glide.load.engine;

import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    final Class<Data> dataClass;
    final List<DecodePath<Data, ResourceType, Transcode>> decodePaths;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Object listPool) {
        this.dataClass = dataClass;
        this.decodePaths = decodePaths;
    }
}
