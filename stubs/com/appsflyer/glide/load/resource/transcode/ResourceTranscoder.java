// Stand-in for Glide's ResourceTranscoder (relocated as com.appsflyer.glide).
package com.appsflyer.glide.load.resource.transcode;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
