package group;

import kotlin.jvm.internal.Intrinsics;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchNamedGroupCollection;

public final class GroupsKt {

    /**
     * Returns the match group with the specified name.
     * @return The group looked up by name.
     * @throws java.lang.UnsupportedOperationException If the collection does not support
     * lookup by name on this platform.
     */
    @SinceKotlin(version = "1.2")
    @Nullable
    public static final MatchGroup getGroup(
            @NotNull MatchGroupCollection $this$get,
            @NotNull String name) {
        Intrinsics.checkNotNullParameter($this$get,
                "$this$get");
        Intrinsics.checkNotNullParameter(name, "name");
        MatchNamedGroupCollection namedGroups = (MatchNamedGroupCollection)
                (!($this$get instanceof MatchNamedGroupCollection)
                        ? null : $this$get);
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        } else {
            return namedGroups.get(name);
        }
    }
}
