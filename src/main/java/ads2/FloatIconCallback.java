/*
 * Load callback for one rotation unit that IconAdManager placed as a float icon.
 */
package ads2;

import ad.AdStateCallback;
import placement.PlacementAd;
import unit.AdUnit;

// Records the dhcw float icon's load result; on failure the rotation tries its next unit.
class FloatIconCallback implements AdStateCallback {
    final IconAdManager owner;
    final AdUnit unit;

    FloatIconCallback(IconAdManager owner, AdUnit unit) {
        this.owner = owner;
        this.unit = unit;
    }

    /**
     * The unit must be a PlacementAd or the cast throws; both load flags take the result, and
     * failure replays owner.showAd with the same id, size and position.
     */
    @Override
    public void onFloatIconEvent(String placementId, boolean success, int width, int height, int x, int y) {
        ((PlacementAd) unit).updateLoadState(success, success);
        if (!success) {
            owner.showAd(unit.getId(), width, height, x, y);
        }
    }
}
