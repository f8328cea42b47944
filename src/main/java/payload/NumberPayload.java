/*
 * Event body with a "name" string and an integer under "num".
 */
package payload;

public class NumberPayload extends PairPayload {
    public NumberPayload(String name, int num) {
        super("name", name, "num", num);
    }
}
