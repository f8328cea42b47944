package okio;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Returns a gzipping sink that writes compressed bytes to this.
 */
@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"gzip", "Lokio/GzipSink;", "Lokio/Sink;", "okio"}, k = 2, mv = {1, 4, 0})
public final class _GzipSinkExtensions {
    @NotNull
    public static final GzipSink gzip(@NotNull Sink $this$gzip) {
        Intrinsics.checkParameterIsNotNull($this$gzip, "$this$gzip");
        return new GzipSink($this$gzip);
    }
}
