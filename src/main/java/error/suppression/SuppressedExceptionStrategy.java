package error.suppression;

import collections.ConfigStore;

import platform.SuppressionStrategy;

import app.kotlin.util.Intrinsics;

import java.util.List;

import nullness.NotNull;

public class SuppressedExceptionStrategy extends SuppressionStrategy {
    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

    @Override
    @NotNull
    public List<Throwable> getSuppressed(@NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Throwable[] suppressed = exception.getSuppressed();
        Intrinsics.checkNotNullExpressionValue(suppressed, "exception.suppressed");
        return ConfigStore.asList(suppressed);
    }
}
