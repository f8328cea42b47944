/*
 * Holds two private static methods, each of which throws UnsupportedOperationException on any
 * call, whatever value it is given.
 */
package app.util;

public final class PrivateStubs {

    @SuppressWarnings("unused")
    private static final void throwPrivateUse(Object value) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    @SuppressWarnings("unused")
    private static final void throwPrivateUseAlt(Object value) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
