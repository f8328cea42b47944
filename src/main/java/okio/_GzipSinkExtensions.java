package okio;

import checks.NullChecks;

import kotlin.Metadata;

import annotations.NeverNull;

/**
 * Returns a gzipping sink that writes compressed bytes to this.
 */
@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"gzip", "Lokio/GzipSink;", "Lokio/Sink;", "okio"}, k = 2, mv = {1, 4, 0})
public final class _GzipSinkExtensions {
    @NeverNull
    public static final GzipSink gzip(@NeverNull Sink $this$gzip) {
        NullChecks.checkParameterNotNull($this$gzip, "$this$gzip");
        return new GzipSink($this$gzip);
    }
}
