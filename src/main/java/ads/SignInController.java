/*
 * A single shared instance with one replaceable callback; every query answers as signed out.
 */
package ads;

import android.content.Intent;

/**
 * The game's sign-in controller (facebookLogin, firebaseIsLogin, getFirebaseToken).
 * No sign-in service is linked into this build, so no user is ever signed in.
 */
public class SignInController {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SignInController INSTANCE = new SignInController();
    private SignInCallback callback;

    public static SignInController getInstance() {
        return INSTANCE;
    }

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }

    public boolean isSignedIn() {
        return false;
    }

    /** Asks for the signed-in user's token; signed out, the reply is an error. */
    public void requestToken() {
        // With no callback set the request is dropped silently; otherwise the reply is always
        // onError with an empty id and message.
        if (callback != null) {
            callback.onError("", "");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
