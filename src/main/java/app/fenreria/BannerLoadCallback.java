/*
 * Callback receiving a banner's placement id, load outcome, requested size and position.
 */
package app.fenreria;

public interface BannerLoadCallback {
    void onBannerLoaded(String id, boolean success, int width, int height, int x, int y);
}
