/*
 * Event body with string fields "type" and "value".
 */
package payload;

public class TypeValuePayload extends PairPayload {
    public TypeValuePayload(String type, String value) {
        super("type", type, "value", value);
    }
}
