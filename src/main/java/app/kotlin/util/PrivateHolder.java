/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package app.kotlin.util;

public final class PrivateHolder {
    private PrivateHolder() {
    }
}
