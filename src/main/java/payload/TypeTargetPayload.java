/*
 * Event body with string fields "type" and "target".
 */
package payload;

public class TypeTargetPayload extends PairPayload {
    public TypeTargetPayload(String type, String target) {
        super("type", type, "target", target);
    }
}
