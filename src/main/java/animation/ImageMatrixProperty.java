/*
 * Exposes an ImageView's image matrix as an animatable property.
 */
package animation;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    private final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    public Matrix get(ImageView object) {
        // get copies the image matrix into one reused Matrix, so each call overwrites the object
        // returned by the previous call. Callers that keep a result must copy it.
        this.matrix.set(object.getImageMatrix());
        return this.matrix;
    }

    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }
}
