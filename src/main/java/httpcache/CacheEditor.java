package httpcache;

import java.io.IOException;

import okio.Sink;

public interface CacheEditor {
    Sink newSink() throws IOException;
    void abort();
}
