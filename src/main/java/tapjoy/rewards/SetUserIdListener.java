/*
 * Receives the outcome of Tapjoy.setUserID issued by SetUserIdTask and only logs whether it
 * succeeded or failed; no retry is started from here.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.util.Log;

import com.tapjoy.TJSetUserIDListener;


class SetUserIdListener implements TJSetUserIDListener {
    final SetUserIdTask retryTask;

    SetUserIdListener(SetUserIdTask task) {
        retryTask = task;
    }

    @Override public void onSetUserIDFailure(String error) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
    }

    @Override public void onSetUserIDSuccess() {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
    }
}
