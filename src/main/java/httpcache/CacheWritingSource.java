/*
 * Tees a network body into a cache entry as the caller reads it. The cacheRequestClosed flag makes
 * the entry finish once: committed by closing the sink at end of stream, or aborted on a read
 * error or a failed drain at close.
 */
package httpcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.http.ExchangeCodec;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

// Source that copies every byte it reads into the cache sink.
class CacheWritingSource implements Source {
    /**
     * Once set, later reads and close leave the entry alone.
     */
    boolean cacheRequestClosed;
    final CacheInterceptor interceptor;
    final BufferedSource source;
    final CacheRequest cacheRequest;
    final BufferedSink cacheSink;

    CacheWritingSource(
            CacheInterceptor interceptor, BufferedSource source, CacheRequest cacheRequest, BufferedSink cacheSink) {
        this.interceptor = interceptor;
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        copyToCache:
        {
            try {
                bytesRead = this.source.read(sink, byteCount);
            } catch (IOException e) {
                if (!this.cacheRequestClosed) {
                    this.cacheRequestClosed = true;
                    this.cacheRequest.abort();
                }

                throw e;
            }

            if (bytesRead == -1L) {
                if (!this.cacheRequestClosed) {
                    this.cacheRequestClosed = true;
                    this.cacheSink.close();
                }
            } else {
                // The new bytes sit at the end of sink, so copying starts at size minus bytesRead.
                // With 100 bytes buffered and 20 read, bytes 100 to 119 are copied. Only complete
                // segments are emitted.
                sink.copyTo(this.cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
                this.cacheSink.emitCompleteSegments();
                break copyToCache;
            }

            return -1L;
        }

        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        if (!this.cacheRequestClosed) {
            // An early close reads out the rest within the timeout, which commits through the
            // end-of-stream path; failing that, the entry is aborted.
            boolean discardSucceeded = Util.discard(this, ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (!discardSucceeded) {
                this.cacheRequestClosed = true;
                this.cacheRequest.abort();
            }
        }

        this.source.close();
    }
}
