/*
 * Saves uid and token in SessionPrefs, then asks AnalyticsFacade to flush so queued events go out
 * under the new login.
 */
package app.core;

class LoginUpdateTask implements Runnable {
    final String uid;
    final String token;

    LoginUpdateTask(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public void run() {
        SessionPrefs.setUid(uid);
        SessionPrefs.setToken(token);
        AnalyticsFacade.flushPending();
    }
}
