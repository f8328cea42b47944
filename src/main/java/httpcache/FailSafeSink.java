/*
 * Keeps a sink's first IOException from reaching callers: the failed flag turns later writes into
 * skips and later flushes and closes into no-ops.
 */
package httpcache;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A sink that stops forwarding after the first IOException and reports it to
 * {@link #onException(IOException)} instead of throwing.
 */
class FailSafeSink extends ForwardingSink {
  private boolean failed;

  FailSafeSink(Sink delegate) {
    super(delegate);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (failed) {
      // Skipping still consumes the caller's bytes, as a real write would.
      source.skip(byteCount);
      return;
    }

    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      failed = true;
      onException(e);
    }
  }

  @Override public void close() throws IOException {
    if (failed) return;
    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onException(e);
    }
  }

  @Override public void flush() throws IOException {
    if (failed) return;
    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onException(e);
    }
  }

  protected void onException(IOException e) {
  }
}
