/*
 * Event body with string fields "name" and "value".
 */
package payload;

public class NameValuePayload extends PairPayload {
    public NameValuePayload(String name, String value) {
        super("name", name, "value", value);
    }
}
