/*
 * Holds CONFIG_SERVERS, an empty array, so its length is zero.
 */
package ads3;

public class StringConstants {
    public static final String[] CONFIG_SERVERS = {};
}
