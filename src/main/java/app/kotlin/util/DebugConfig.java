package app.kotlin.util;

import org.jetbrains.annotations.NotNull;

public interface DebugConfig extends cf.h_2 {

    @NotNull
    Class<?> javaClass();
}
