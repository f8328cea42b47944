package app.core;

class UrlUpdateTask implements Runnable {
    final String uid;
    final String token;

    UrlUpdateTask(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public void run() {
        SessionPrefs.setUid(uid);
        SessionPrefs.setSavedString(token);
        AnalyticsFacade.flushPending();
    }
}
