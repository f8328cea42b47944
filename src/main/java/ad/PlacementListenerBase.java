/*
 * Keeps the placement id given at construction for float icon listeners, which read it back
 * through getPlacementId.
 */
package ad;

import com.dhcw.sdk.BDAdvanceFloatIconListener;

/**
 * 浮标广告监听基类
 */
abstract class PlacementListenerBase implements BDAdvanceFloatIconListener {
    private String placementId;

    public PlacementListenerBase(String id) {
        this.placementId = id;
    }

    public String getPlacementId() {
        return placementId;
    }
}
