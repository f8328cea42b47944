/*
 * Event body with fields "key" and "value", filled by PairPayload from the two strings.
 */
package payload;

public class KeyValuePayload extends PairPayload {
    public KeyValuePayload(String key, String value) {
        super("key", key, "value", value);
    }
}
