/*
 * Handles float icon ad events for one placement. It holds the requested slot id plus the icon's
 * size and position, all passed in by the manager at creation. Show, click and activity-close
 * events go to logAd with both the inherited placement id and the target slot id. Show and failure
 * are also sent to the manager's callback through onFloatIconEvent, with true or false and the
 * stored geometry.
 */
package ad;

import app.crypto.XorCipher;
import android.util.Log;


/**
 * 浮标广告监听
 */
class PlacementAdListener extends PlacementListenerBase {
    final AdManager controller;
    /**
     * This slot id is kept apart from the id given to the superclass; logAd receives the base id
     * third and this one last.
     */
    final String targetPlacementId;
    /**
     * Width, height and position are never changed here; they are only handed back unchanged in
     * each onFloatIconEvent call.
     */
    final int width;
    final int height;
    final int posX;
    final int posY;

    PlacementAdListener(AdManager mgr, String id, String slotId, int w, int h, int x, int y) {
        super(id);
        this.controller = mgr;
        this.targetPlacementId = slotId;
        this.width = w;
        this.height = h;
        this.posX = x;
        this.posY = y;
    }

    @Override
    public void onAdShow() {
        Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), getPlacementId(),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0, "", "",
                XorCipher.xorToString(new byte[]{}, ""), targetPlacementId);
        // The callback is null-checked because the manager's callback may be unset.
        if (controller.callback != null) controller.callback.onFloatIconEvent(targetPlacementId, true, width, height, posX, posY);
    }

    @Override
    public void onActivityClosed() {
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), getPlacementId(),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0, "", "",
                XorCipher.xorToString(new byte[]{}, ""), targetPlacementId);
    }

    @Override
    public void onAdClicked() {
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), getPlacementId(),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0, "", "",
                XorCipher.xorToString(new byte[]{}, ""), targetPlacementId);
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + errorCode + XorCipher.xorToString(new byte[]{}, "") + errorMsg);
        // A failure reports the same slot and geometry as a show, but with false, so the callback
        // receives one event shape for both outcomes.
        if (controller.callback != null) controller.callback.onFloatIconEvent(targetPlacementId, false, width, height, posX, posY);
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
