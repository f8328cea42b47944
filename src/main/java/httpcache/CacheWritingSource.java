package httpcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

// Source that copies every byte it reads into the cache sink.
class CacheWritingSource implements Source {
    boolean cacheRequestClosed;
    final CacheInterceptor interceptor;
    final BufferedSource source;
    final CacheEditor cacheEditor;
    final BufferedSink cacheSink;

    CacheWritingSource(
            CacheInterceptor interceptor, BufferedSource source, CacheEditor cacheEditor, BufferedSink cacheSink) {
        this.interceptor = interceptor;
        this.source = source;
        this.cacheEditor = cacheEditor;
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
                    this.cacheEditor.abort();
                }

                throw e;
            }

            if (bytesRead == -1L) {
                if (!this.cacheRequestClosed) {
                    this.cacheRequestClosed = true;
                    this.cacheSink.close();
                }
            } else {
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
            boolean discardSucceeded = Util.discard(this, 100, TimeUnit.MILLISECONDS);
            if (!discardSucceeded) {
                this.cacheRequestClosed = true;
                this.cacheEditor.abort();
            }
        }

        this.source.close();
    }
}
