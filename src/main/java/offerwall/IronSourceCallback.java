/*
 * Receives IronSource offerwall events for one IronSourceProvider and clears that provider's
 * loading indicator when the offerwall opens or closes. Availability changes and show failures are
 * only logged, and credit events are not processed.
 */
package offerwall;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import app.crypto.XorCipher;

class IronSourceCallback implements OfferwallListener {

  final IronSourceProvider provider;

  IronSourceCallback(IronSourceProvider p) {
    provider = p;
  }

  @Override
  public boolean onOfferwallAdCredited(
      int credits, int totalCredits, boolean totalCreditsFlag) {
    // Returning false reports the credit as not handled by this listener; nothing is granted here.
    return false;
  }

  @Override
  public void onGetOfferwallCreditsFailed(
      IronSourceError ironSourceError) {
  }

  @Override
  public void onOfferwallAvailable(boolean isAvailable) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + isAvailable);
  }

  @Override
  public void onOfferwallOpened() {
      // Clears the indicator that IronSourceProvider.show turned on before calling showOfferwall.
      provider.hideLoading();
  }

  @Override
  public void onOfferwallShowFailed(IronSourceError ironSourceError) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + ironSourceError.getErrorMessage());
  }

  @Override
  public void onOfferwallClosed() {
      provider.hideLoading();
  }

}
