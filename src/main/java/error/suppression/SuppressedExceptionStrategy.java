/*
 * Handles suppressed exceptions by delegating straight to Throwable.addSuppressed and
 * Throwable.getSuppressed after rejecting null arguments.
 */
package error.suppression;

import java.util.Arrays;

import kotlin.internal.PlatformImplementations;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SuppressedExceptionStrategy extends PlatformImplementations {
    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when exception is cause itself.
        cause.addSuppressed(exception);
    }

    @Override
    @NotNull
    public List<Throwable> getSuppressed(@NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Throwable[] suppressed = exception.getSuppressed();
        Intrinsics.checkNotNullExpressionValue(suppressed, "exception.suppressed");
        // Arrays.asList gives a fixed-size list backed by the returned array.
        return Arrays.asList(suppressed);
    }
}
