/*
 * Holds the double limits and sizes as static fields. A singleton exposes getters that return the
 * same values, so callers can use either form.
 */
package app.kotlin.util;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

public final class DoubleConstants {

    public static final double MAX_VALUE = Double.MAX_VALUE;
    /**
     * MIN_VALUE is the smallest positive double, not the most negative one. The most negative
     * finite value is -MAX_VALUE.
     */
    public static final double MIN_VALUE = Double.MIN_VALUE;
    public static final double NEGATIVE_INFINITY = Double.NEGATIVE_INFINITY;
    public static final double NaN = Double.NaN;
    public static final double POSITIVE_INFINITY = Double.POSITIVE_INFINITY;
    public static final int SIZE_BYTES = 8;
    /**
     * Equals SIZE_BYTES times 8, and neither size has a getter.
     */
    public static final int SIZE_BITS = 64;
    @NotNull
    public static final DoubleConstants INSTANCE = new DoubleConstants();

    private DoubleConstants() {
    }

    public final double getMaxValue() {
        return MAX_VALUE;
    }

    @SinceKotlin(version = "1.4")
    public static void getMaxValue$annotations() {
    }

    public final double getMinValue() {
        return MIN_VALUE;
    }

    @SinceKotlin(version = "1.4")
    public static void getMinValue$annotations() {
    }

    public final double getNegativeInfinity() {
        return NEGATIVE_INFINITY;
    }

    @SinceKotlin(version = "1.4")
    public static void getNegativeInfinity$annotations() {
    }

    public final double getPositiveInfinity() {
        return POSITIVE_INFINITY;
    }

    @SinceKotlin(version = "1.4")
    public static void getPositiveInfinity$annotations() {
    }

    public final double getNaN() {
        return NaN;
    }

    @SinceKotlin(version = "1.4")
    public static void getNaN$annotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void getSizeBytes$annotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void getSizeBits$annotations() {
    }
}
