/*
 * Creates the offer-wall providers for an Activity and forwards LoadingDelegate's init to them. A
 * provider field stays null when its GameConfig key is empty, and every forwarding method checks
 * for null, so an unset key turns that provider's init and show into no-ops. show and stop do
 * nothing, and the two provider-specific show methods are the only way to open a wall.
 */
package offerwall;

import android.app.Activity;
import android.text.TextUtils;

import com.quaviro.screpvp.GameConfig;

import ad2.LoadingDelegate;

public class OfferwallProviders extends LoadingDelegate {

  public OfferwallProviders(Activity a) {
    super(a);
    // Each provider is created only when its key is configured.
    if (!TextUtils.isEmpty(GameConfig.ironSourceAppKey)) {
      ironSourceProvider = new IronSourceProvider(a);
    }

    if (!TextUtils.isEmpty(GameConfig.tapjoySdkKey)) {
      tapjoyProvider = new TapjoyProvider(a);
    }
  }

  /**
   * Starts only the providers the constructor created.
   */
  @Override
  public void init() {
    if (ironSourceProvider != null)
      ironSourceProvider.init();
    if (tapjoyProvider != null)
      tapjoyProvider.init();
  }

  @Override
  public void show() {

  }

  public void stop() {

  }

  public void showIronSource() {
    if (ironSourceProvider != null)
      ironSourceProvider.show();
  }

  public void showTapjoy() {
    if (tapjoyProvider != null)
      tapjoyProvider.show();
  }

  private IronSourceProvider ironSourceProvider;
  private TapjoyProvider tapjoyProvider;
}
