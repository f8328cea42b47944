/*
 * Identity transcoder: transcode ignores options and returns the very Resource it was given, so no
 * copy or conversion happens.
 */
package transcode;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.engine.Resource;
import com.appsflyer.glide.load.resource.transcode.ResourceTranscoder;

/** Hands a resource on unchanged, for paths whose resource class is already the wanted one. */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
