/*
 * Defines a single-method callback that receives one String value.
 */
package callbacks;

public interface StringCallback {
    void onString(String value);
}
