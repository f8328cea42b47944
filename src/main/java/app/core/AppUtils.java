/*
 * Gives the wall clock in whole seconds by integer division, so 1234567 ms becomes 1234.
 */
package app.core;

class AppUtils {

    // Epoch seconds
    static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
