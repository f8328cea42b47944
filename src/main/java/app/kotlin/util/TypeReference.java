/*
 * Renders a Kotlin type projection as text. A null variance gives "*". Otherwise, mapped case 1
 * gives the bare type, case 2 adds an "in " prefix, and any other case adds an "out " prefix.
 */
package app.kotlin.util;

import kotlin.reflect.KTypeProjection;

final class TypeReference {

    static CharSequence asString(TypeReference owner, KTypeProjection it) {
        if (it.getVariance() == null) {
            return "*";
        }
        String type = String.valueOf(it.getType());
        switch (EnumMappings.$EnumSwitchMapping$0[it.getVariance().ordinal()]) {
            case 1:
                return type;
            case 2:
                return "in " + type;
            default:
                return "out " + type;
        }
    }
}
