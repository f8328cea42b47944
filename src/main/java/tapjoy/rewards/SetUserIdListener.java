package tapjoy.rewards;

import android.util.Log;

import com.tapjoy.TJSetUserIDListener;

import util.StringDecoder;

class SetUserIdListener implements TJSetUserIDListener {
    final SetUserIdTask retryTask;

    SetUserIdListener(SetUserIdTask task) {
        retryTask = task;
    }

    @Override public void onSetUserIDFailure(String error) {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override public void onSetUserIDSuccess() {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }
}
