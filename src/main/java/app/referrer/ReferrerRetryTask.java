package app.referrer;

/**
 * Restarts the install referrer connection after a delay.
 */
class ReferrerRetryTask implements Runnable {

    final ReferrerStateListener manager;

    ReferrerRetryTask(ReferrerStateListener manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.manager.init(manager.context.getApplicationContext());
    }
}
