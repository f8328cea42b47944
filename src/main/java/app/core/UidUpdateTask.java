/*
 * Writes the account id, uid and token to SessionPrefs, and only after all three are stored calls
 * AnalyticsFacade.flushPending.
 */
package app.core;

class UidUpdateTask implements Runnable {
    final long accountId;
    final String uid;
    final String token;

    UidUpdateTask(long accountId, String uid, String token) {
        this.accountId = accountId;
        this.uid = uid;
        this.token = token;
    }

    @Override
    public void run() {
        SessionPrefs.setAccountId(accountId);
        SessionPrefs.setUid(uid);
        SessionPrefs.setToken(token);
        AnalyticsFacade.flushPending();
    }
}
