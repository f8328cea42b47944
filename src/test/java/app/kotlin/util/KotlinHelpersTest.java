/*
 * Plain JUnit checks, without Robolectric, of small helpers: a double spread builder, rendering of
 * type projections, named regex groups, suppressed exceptions, and gzip written through okio.
 */
package app.kotlin.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import error.suppression.SuppressedExceptionStrategy;
import group.GroupsKt;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import kotlin.reflect.KTypeProjection;
import kotlin.text.Regex;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio._GzipSinkExtensions;
import org.junit.Test;

public class KotlinHelpersTest {
    @Test
    public void spreadBuilderCollectsValuesAndSpreads() {
        // Three parts are added, one of them a two-element spread, and toArray must flatten them
        // in order into four values.
        DoubleListBuilder b = new DoubleListBuilder(3);
        b.add(1.5);
        b.addSpread(new double[]{2, 3});
        b.add(4);
        assertArrayEquals(new double[]{1.5, 2, 3, 4}, b.toArray(), 0);
    }

    @Test
    public void typeArgumentsRenderWithVariance() {
        // typeOf(String.class) gives the String KType that the contravariant projection wraps. A
        // star projection must render as "*".
        ElementToString render = new ElementToString(null);
        assertEquals("*", render.invoke(KTypeProjection.star).toString());
        assertTrue(render.invoke(KTypeProjection.Companion.contravariant(
                kotlin.jvm.internal.Reflection.typeOf(String.class))).toString().startsWith("in "));
    }

    @Test
    public void stdlibPiecesDoTheirJobs() throws Exception {
        // find searches from index 0, skips "ab" and captures 42 under the group name n, which
        // getGroup then looks up by name.
        assertEquals("42", GroupsKt.getGroup(
                new Regex("(?<n>\\d+)").find("ab42", 0).getGroups(), "n").getValue());

        Throwable cause = new Exception();
        // Two separate strategy instances are used, so the count of 1 holds only if the suppressed
        // exception is kept on cause itself, not inside a strategy.
        new SuppressedExceptionStrategy().addSuppressed(cause, new IllegalStateException());
        assertEquals(1, new SuppressedExceptionStrategy().getSuppressed(cause).size());

        Buffer out = new Buffer();
        // Closing the buffered sink flushes it and finishes the gzip stream, writing the trailer
        // that GZIPInputStream needs to read to the end.
        BufferedSink sink = Okio.buffer(_GzipSinkExtensions.gzip(out));
        sink.writeUtf8("hello").close();
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        GZIPInputStream in = new GZIPInputStream(out.inputStream());
        // Reads byte by byte until -1. "hello" is ASCII, so the bytes decode back to the same
        // characters.
        for (int c; (c = in.read()) != -1; ) plain.write(c);
        assertEquals("hello", plain.toString("UTF-8"));
    }
}
