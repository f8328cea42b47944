package app.kotlin.util;

import org.jetbrains.annotations.NotNull;

public interface DebugConfig extends kotlin.reflect.KDeclarationContainer {

    @NotNull
    Class<?> javaClass();
}
