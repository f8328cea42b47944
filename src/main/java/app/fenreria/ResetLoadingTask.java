/*
 * Timeout task posted by loadRewardedAd; clears the manager's loading flag so later loads are
 * allowed.
 */
package app.fenreria;

class ResetLoadingTask implements Runnable {

    final FenreriaManager manager;

    ResetLoadingTask(FenreriaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loading = false;
    }
}
