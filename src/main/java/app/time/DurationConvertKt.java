/*
 * Converts between java.time.Duration and a long-encoded TimeSpan in both directions through
 * TimeSpan helpers. Both methods are private, so they can only be called from inside this class.
 */
package app.time;

import java.time.Duration;

import kotlin.SinceKotlin;

import kotlin.time.ExperimentalTime;

import kotlin.internal.InlineOnly;
import timing.TimeSpan;

public final class DurationConvertKt {
    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final long toKotlinDuration(Duration toKotlinDuration) {
        // Seconds and nanoseconds are converted separately and summed, since Duration keeps them
        // as two fields and getNano is always within 0..999,999,999.
        return TimeSpan.plus(TimeSpan.Companion.ofSeconds(toKotlinDuration.getSeconds()), TimeSpan.Companion.ofNanos(toKotlinDuration.getNano()));
    }

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    private static final Duration toJavaDuration(long toJavaDuration) {
        // Duration.ofSeconds normalizes the nanosecond adjustment, so a nanosecond part outside
        // 0..999,999,999 still yields a valid Duration.
        return Duration.ofSeconds(TimeSpan.getWholeSeconds(toJavaDuration), TimeSpan.getNanosPart(toJavaDuration));
    }
}
