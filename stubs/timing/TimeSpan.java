// Stand-in for kotlin.time.Duration's operations, whose inline-class names Java cannot call; a span is a long of nanoseconds.
package timing;

public final class TimeSpan {
    public static final Companion Companion = new Companion();

    private TimeSpan() {
    }

    public static long plus(long a, long b) {
        // Plain addition here; Kotlin's Duration saturates to infinite on overflow.
        return a + b;
    }

    public static long getWholeSeconds(long span) {
        return span / 1_000_000_000L;
    }

    public static int getNanosPart(long span) {
        return (int) (span % 1_000_000_000L);
    }

    public static final class Companion {
        public long ofSeconds(long seconds) {
            return seconds * 1_000_000_000L;
        }

        public long ofNanos(int nanos) {
            return nanos;
        }
    }
}
