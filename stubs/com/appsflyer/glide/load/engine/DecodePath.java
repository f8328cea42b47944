// Stand-in for Glide's DecodePath (relocated as com.appsflyer.glide): the decode path the registries cache for one class triple (nothing decodes through it here).
package com.appsflyer.glide.load.engine;

import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

public class DecodePath<DataType, ResourceType, Transcode> {
    /**
     * Every argument is dropped here; Glide's DecodePath keeps them to decode with.
     */
    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            ResourceTranscoder<ResourceType, Transcode> transcoder, Object listPool) {
    }
}
