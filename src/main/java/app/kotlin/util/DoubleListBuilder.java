/*
 * Collects doubles one at a time into a fixed-capacity array, then has the PrimitiveSpreadBuilder
 * base produce the final double[].
 */
package app.kotlin.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PrimitiveSpreadBuilder;
import org.jetbrains.annotations.NotNull;

public final class DoubleListBuilder extends PrimitiveSpreadBuilder<double[]>  {
    private final double[] values;

    public DoubleListBuilder(int capacity) {
        super(capacity);
        this.values = new double[capacity];
    }

    @Override
    protected int getSize(@NotNull double[] $this$getSize) {
        Intrinsics.checkNotNullParameter($this$getSize, "$this$getSize");
        return $this$getSize.length;
    }

    public final void add(double value) {
        // The position advances before the store, so an add beyond the constructor's capacity
        // throws ArrayIndexOutOfBoundsException.
        int position = getPosition();
        setPosition(position + 1);
        this.values[position] = value;
    }

    @NotNull
    public final double[] toArray() {
        return toArray(this.values, new double[size()]);
    }
}
