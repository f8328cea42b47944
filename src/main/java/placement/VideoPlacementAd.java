/*
 * PositionedAd that drives a banner placement through the FenreriaManager singleton, keyed by a
 * placementId that can be replaced after construction. Show, hide and the showing state all go to
 * the manager, with hide running the base PositionedAd hide first. loadSuccess is a local flag,
 * true by default and set only through updateLoadState.
 */
package placement;

import app.fenreria.FenreriaManager;
import app.fenreria.BannerLoadCallback;

import android.content.Context;

import adbase.PositionedAd;

public class VideoPlacementAd extends PositionedAd {
  private boolean loadSuccess = true;

  private String placementId;

  public VideoPlacementAd(Context context, String name, String placementId) {
    super(context, name);
    this.placementId = placementId;
  }

  @Override
  public void hide() {
    super.hide();
    FenreriaManager.getInstance().hideBanner(this.placementId);
  }

  @Override
  public boolean isShowing() {
    return FenreriaManager.getInstance().isBannerShowing(this.placementId);
  }

  public void addListener(BannerLoadCallback callback) {
    // The listener goes to the shared FenreriaManager instance, not tied to this placementId.
    FenreriaManager.getInstance().setBannerListener(callback);
  }

  public void updateLoadState(boolean loadSuccess, boolean refreshNow) {
    // Example: updateLoadState(false, true) skips refresh and records false; (true, false) records
    // true without refreshing.
    if (loadSuccess && refreshNow)
      refresh();
    this.loadSuccess = loadSuccess;
  }

  @Override
  public void show(int x, int y, int width, int height) {
    // The last argument is always false here, so every show from this class uses the same
    // showBanner mode.
    FenreriaManager.getInstance().showBanner(this.placementId, x, y, width, height, false);
  }

  public String getPlacementId() {
    return this.placementId;
  }

  public boolean isLoadSuccess() {
    return this.loadSuccess;
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  @Override
  public boolean isReady() {
    // Reports only that FenreriaManager is initialized, not that this placement is loaded.
    return FenreriaManager.getInstance().isInitialized();
  }
}
