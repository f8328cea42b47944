/*
 * Animates between two 3x3 Matrix values by linearly blending each of their nine entries.
 */
package animation;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix resultMatrix = new Matrix();

    public MatrixEvaluator() {
    }

    public Matrix evaluate(float alpha, Matrix startValue, Matrix endValue) {
        // Both arrays and the result matrix are reused on every call. One evaluator therefore must
        // not run on two threads at once, and the returned Matrix is overwritten by the next call.
        startValue.getValues(this.startValues);
        endValue.getValues(this.endValues);

        for(int i = 0; i < 9; ++i) {
            // Results are written back into endValues in place, which works because each index is
            // read before it is written.
            this.endValues[i] = this.startValues[i] + alpha * (this.endValues[i] - this.startValues[i]);
        }

        this.resultMatrix.setValues(this.endValues);
        return this.resultMatrix;
    }
}
