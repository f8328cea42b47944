package app.referrer;

/**
 * Restarts the install referrer connection after a delay.
 */
class ReferrerRetryTask implements Runnable {

    final ReferrerStateListener listener;

    ReferrerRetryTask(ReferrerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.init(listener.context.getApplicationContext());
    }
}
