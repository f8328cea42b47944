// Stand-in for Glide's DecodePath (relocated as com.appsflyer.glide): decoders plus a transcoder for one class triple.
package com.appsflyer.glide.load.engine;

import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

public class DecodePath<DataType, ResourceType, Transcode> {
    final Class<DataType> dataClass;
    final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    final ResourceTranscoder<ResourceType, Transcode> transcoder;

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            ResourceTranscoder<ResourceType, Transcode> transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}
