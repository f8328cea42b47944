package app.kotlin.util;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ElementToString extends Lambda<CharSequence> implements Function1<cf.u_2, CharSequence> {
    final TypeReference owner;

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull cf.u_2 it) {
        Intrinsics.checkNotNullParameter(it, "");
        return TypeReference.asString(this.owner, it);
    }

    ElementToString(TypeReference $outer) {
        super(1);
        this.owner = $outer;
    }
}
