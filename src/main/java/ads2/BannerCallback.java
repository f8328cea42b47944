/*
 * Load callback for one rotation unit that IconAdManager placed at a given size and position.
 */
package ads2;

import app.fenreria.BannerLoadCallback;
import placement.VideoPlacementAd;
import unit.AdUnit;

// Records the Fenreria interactive view's load result; on failure the rotation tries its next unit.
class BannerCallback implements BannerLoadCallback {
    final IconAdManager owner;
    final AdUnit unit;

    BannerCallback(IconAdManager owner, AdUnit unit) {
        this.owner = owner;
        this.unit = unit;
    }

    /**
     * The unit must be a VideoPlacementAd or the cast throws; success sets both load flags, and
     * failure calls owner.showAd again with the same id and geometry.
     */
    @Override
    public void onBannerLoaded(String placementId, boolean success, int width, int height, int x, int y) {
        ((VideoPlacementAd) unit).updateLoadState(success, success);
        if (!success) {
            owner.showAd(unit.getId(), width, height, x, y);
        }
    }
}
