package ads;

import android.content.Intent;

/**
 * The game's sign-in controller (facebookLogin, firebaseIsLogin, getFirebaseToken).
 * No sign-in service is linked into this build, so no user is ever signed in.
 */
public class AdController {
    private static final AdController INSTANCE = new AdController();
    private AdCallback callback;

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public boolean isReady() {
        return false;
    }

    /** Asks for the signed-in user's token; signed out, the reply is an error. */
    public void prepareAds() {
        if (callback != null) {
            callback.onError("", "");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
