/*
 * Clears loading when posted late, so a load that gets no reply stops blocking new loads.
 */
package rewardvideo;

class ResetLoadingTask implements Runnable {
    final RewardVideoManager manager;

    ResetLoadingTask(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.loading = false;
    }
}
