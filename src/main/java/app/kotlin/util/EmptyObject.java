/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only instance.
 */
package app.kotlin.util;

import org.jetbrains.annotations.NotNull;

public final class EmptyObject {
    @NotNull
    public static final EmptyObject INSTANCE = new EmptyObject();

    private EmptyObject() {
    }
}
