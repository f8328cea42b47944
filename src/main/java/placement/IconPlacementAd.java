/*
 * PositionedAd that drives one icon placement through the SpinAdManager singleton, keyed by the
 * placementId fixed at construction. Readiness and visibility are asked of the manager, not
 * tracked here.
 */
package placement;

import android.content.Context;

import adbase.PositionedAd;
import elteto.SpinAdManager;

public class IconPlacementAd extends PositionedAd {
  private String placementId;

  public IconPlacementAd(Context context, String name, String placementId) {
    super(context, name);
    this.placementId = placementId;
  }

  @Override
  public void hide() {
    super.hide();
    SpinAdManager.getInstance().removeIcon(this.placementId);
  }

  @Override
  public boolean isShowing() {
    return SpinAdManager.getInstance().isIconShown(this.placementId);
  }

  /**
   * Asks the manager to load the icon again; it does not hide it, which hide() does.
   */
  public void closeAd() {
    SpinAdManager.getInstance().loadIcon(this.placementId);
  }

  @Override
  public void show(int x, int y, int width, int height) {
    // The base refresh() runs before the manager draws the icon at the given bounds.
    refresh();
    SpinAdManager.getInstance().showIcon(this.placementId, x, y, width, height);
  }

  @Override
  public boolean isReady() {
    return SpinAdManager.getInstance().isIconReady(this.placementId);
  }
}
