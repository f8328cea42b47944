/*
 * Receives float icon events with visibility and icon size and position.
 */
package ad;

public interface AdStateCallback {
    void onFloatIconEvent(String event, boolean visible, int imgWidth, int imgHeight, int x, int y);
}
