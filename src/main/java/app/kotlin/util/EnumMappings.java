/*
 * Maps each KVariance ordinal to a case number from 1 to 3 for switching on variance. Any unset
 * slot stays 0.
 */
package app.kotlin.util;

import kotlin.reflect.KVariance;

public final class EnumMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[KVariance.values().length];

    static {
        $EnumSwitchMapping$0[KVariance.INVARIANT.ordinal()] = 1;
        $EnumSwitchMapping$0[KVariance.IN.ordinal()] = 2;
        $EnumSwitchMapping$0[KVariance.OUT.ordinal()] = 3;
    }
}
