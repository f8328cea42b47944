/*
 * Holds a gravity value with start and end offsets, all set once in the constructor and never
 * changed.
 */
package animation;

public class OffsetParams {

    public final int gravity;
    public final float startOffset;
    public final float endOffset;

    public OffsetParams(int gravity, float startOffset, float endOffset) {
        this.gravity = gravity;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
