package httpcache;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheStrategy;

// The response cache that CacheInterceptor reads and writes; its owner hands it in.
public interface AdManager {
    Response get(Request request) throws IOException;

    CacheEditor put(Response response) throws IOException;

    void remove(Request request) throws IOException;

    void update(Response cached, Response network);

    void trackConditionalCacheHit();

    void trackResponse(CacheStrategy strategy);
}
