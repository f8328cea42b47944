package ad;

import android.util.Log;

import util.StringCodec;

/**
 * 浮标广告监听
 */
class PlacementAdListener extends PlacementListenerBase {
    final AdManager controller;
    final String targetPlacementId;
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
        Log.d(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        controller.logAd(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), getPlacementId(),
                StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), 0.0, "", "",
                StringCodec.decode(new byte[]{}, ""), targetPlacementId);
        if (controller.callback != null) controller.callback.onResult(targetPlacementId, true, width, height, posX, posY);
    }

    @Override
    public void onActivityClosed() {
        controller.logAd(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), getPlacementId(),
                StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), 0.0, "", "",
                StringCodec.decode(new byte[]{}, ""), targetPlacementId);
    }

    @Override
    public void onAdClicked() {
        controller.logAd(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), getPlacementId(),
                StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""), 0.0, "", "",
                StringCodec.decode(new byte[]{}, ""), targetPlacementId);
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        Log.d(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, "") + errorCode + StringCodec.decode(new byte[]{}, "") + errorMsg);
        if (controller.callback != null) controller.callback.onResult(targetPlacementId, false, width, height, posX, posY);
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
