/*
 * A Kotlin function object that renders one KTypeProjection as text by delegating to
 * TypeReference.asString with its owner. A null argument fails the check and throws.
 */
package app.kotlin.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class ElementToString extends Lambda<CharSequence> implements Function1<kotlin.reflect.KTypeProjection, CharSequence> {
    final TypeReference owner;

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull kotlin.reflect.KTypeProjection it) {
        Intrinsics.checkNotNullParameter(it, "");
        return TypeReference.asString(this.owner, it);
    }

    ElementToString(TypeReference owner) {
        // Arity 1 matches the single argument of invoke.
        super(1);
        this.owner = owner;
    }
}
