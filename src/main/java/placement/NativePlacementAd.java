/*
 * SimpleAd subclass with no behaviour of its own; the constructor only forwards context and name.
 */
package placement;

import android.content.Context;

import adbase.SimpleAd;

public class NativePlacementAd extends SimpleAd {
  public NativePlacementAd(Context context, String name) {
    super(context, name);
  }
}
