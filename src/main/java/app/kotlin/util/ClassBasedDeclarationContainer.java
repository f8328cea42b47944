/*
 * A Kotlin declaration container that also exposes its backing Java class.
 */
package app.kotlin.util;

import org.jetbrains.annotations.NotNull;

public interface ClassBasedDeclarationContainer extends kotlin.reflect.KDeclarationContainer {

    @NotNull
    Class<?> getJClass();
}
