/*
 * PositionedAd that drives a float icon through the AdManager singleton, keyed by a placementId
 * that can be replaced later. Show, hide and the showing state go through the manager, while
 * loadSuccess is kept here, starting true until updateLoadState records otherwise.
 */
package placement;

import ad.AdManager;
import ad.AdStateCallback;

import android.content.Context;

import adbase.PositionedAd;

public class PlacementAd extends PositionedAd {
  private boolean loadSuccess = true;

  private String placementId;

  public PlacementAd(Context context, String name, String placementId) {
    super(context, name);
    this.placementId = placementId;
  }

  @Override
  public void hide() {
    super.hide();
    AdManager.getInstance().hideFloat(this.placementId);
  }

  @Override
  public boolean isShowing() {
    return AdManager.getInstance().isFloatShowing(this.placementId);
  }

  public void addListener(AdStateCallback callback) {
    // The callback goes to the shared manager, not tied to this placementId.
    AdManager.getInstance().setCallback(callback);
  }

  public void updateLoadState(boolean loadSuccess, boolean refreshNow) {
    // Refreshes only when the load succeeded and an immediate refresh was asked for; the flag is
    // stored either way.
    if (loadSuccess && refreshNow)
      refresh();
    this.loadSuccess = loadSuccess;
  }

  @Override
  public void show(int x, int y, int width, int height) {
    AdManager.getInstance().showFloatIcon(this.placementId, x, y, width, height);
  }

  public String getPlacementId() {
    return this.placementId;
  }

  public boolean isLoadSuccess() {
    return this.loadSuccess;
  }

  /**
   * Later show, hide and isShowing calls use the new id; nothing already shown is touched here.
   */
  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  @Override
  public boolean isReady() {
    // Reports only that AdManager is initialized, not that this placement is loaded.
    return AdManager.getInstance().getInitialized();
  }
}
