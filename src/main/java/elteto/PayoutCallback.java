/*
 * Receives the outcome of the payout report sent by SpinAdManager.consumeGSpaceOrder and only logs
 * success or failure under the manager's tag, changing no manager state.
 */
package elteto;

import app.crypto.XorCipher;
import android.util.Log;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

class PayoutCallback implements OkSpin.GSPubTaskPayoutCallback {
    final SpinAdManager manager;

    PayoutCallback(SpinAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGSPubTaskPayoutSuccess() {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onGSPubTaskPayoutError(Error error) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));
    }
}
