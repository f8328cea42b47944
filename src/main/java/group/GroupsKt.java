package group;

import app.kotlin.util.Intrinsics;

import kotlin.SinceKotlin;

import nullness.NotNull;
import nullness.Nullable;

import regex.MatchGroup;
import regex.MatchGroupCollection;
import regex.NamedGroupCollection;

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
        NamedGroupCollection namedGroups = (NamedGroupCollection)
                (!($this$get instanceof NamedGroupCollection)
                        ? null : $this$get);
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        } else {
            return namedGroups.get(name);
        }
    }
}
