package app.time;

import java.time.Duration;

import kotlin.SinceKotlin;

import markers.UnstableApi;

import timing.InlineCompat;
import timing.TimeSpan;

public final class DurationConvertKt {
    @UnstableApi
    @InlineCompat
    @SinceKotlin(version = "1.3")
    private static final long toKotlinDuration(Duration toKotlinDuration) {
        return TimeSpan.plus(TimeSpan.Companion.ofSeconds(toKotlinDuration.getSeconds()), TimeSpan.Companion.ofNanos(toKotlinDuration.getNano()));
    }

    @UnstableApi
    @InlineCompat
    @SinceKotlin(version = "1.3")
    private static final Duration toJavaDuration(long toJavaDuration) {
        Duration duration = Duration.ofSeconds(TimeSpan.getWholeSeconds(toJavaDuration), TimeSpan.getNanosPart(toJavaDuration));
        return duration;
    }
}
