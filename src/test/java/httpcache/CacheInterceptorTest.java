/*
 * Runs CacheInterceptor against an in-memory InternalCache and a reflective Interceptor.Chain,
 * with no real network. The cache's get returns whatever the stored field holds. Its put returns a
 * CacheRequest whose sink is the written buffer, so a test can read back what was saved. The chain
 * proxy answers request() with the fixed request and treats every other call as proceed, logging
 * it in sent and returning a new network response.
 */
package httpcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.InternalCache;
import okio.Buffer;
import okio.Sink;
import org.junit.Test;

public class CacheInterceptorTest {
    private final Request request = new Request.Builder().url("http://127.0.0.1/a").build();
    private final Buffer written = new Buffer();
    private final List<Request> sent = new ArrayList<>();
    /**
     * Null until a test sets it; null makes get report a miss, which sends the interceptor to the
     * network.
     */
    private Response stored;

    private final InternalCache cache = new InternalCache() {
        public Response get(Request r) { return stored; }
        public CacheRequest put(Response r) {
            return new CacheRequest() {
                public Sink body() { return written; }
                public void abort() { }
            };
        }
        public void remove(Request r) { }
        public void update(Response cached, Response network) { }
        public void trackConditionalCacheHit() { }
        public void trackResponse(CacheStrategy strategy) { }
    };

    private Response response(String body) {
        long now = System.currentTimeMillis();
        // max-age=60, with sent and received times both at now, keeps the response fresh for a
        // minute, so a stored copy can be served as it is.
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Cache-Control", "max-age=60").sentRequestAtMillis(now).receivedResponseAtMillis(now)
                .body(ResponseBody.create(MediaType.get("text/plain"), body)).build();
    }

    private Response run() throws Exception {
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (p, m, a) -> {
                    // Any other method is taken to be proceed(Request): its first argument is
                    // recorded and a fresh response is returned.
                    if (m.getName().equals("request")) return request;
                    sent.add((Request) a[0]);
                    return response("fresh");
                });
        return new CacheInterceptor(cache).intercept(chain);
    }

    @Test
    public void servesStoredResponseWithoutNetwork() throws Exception {
        stored = response("cached");
        assertEquals("cached", run().body().string());
        assertEquals(0, sent.size());
    }

    @Test
    public void storesCacheableNetworkResponseWhileReading() throws Exception {
        Response r = run();
        assertNull(r.cacheResponse());
        assertEquals("fresh", r.body().string());
        assertEquals(1, sent.size());
        // The cache sink fills as the body is read, so this check holds only after string() above
        // has consumed it.
        assertEquals("fresh", written.readUtf8());
    }
}
