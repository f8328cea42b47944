/*
 * Runnable that calls loadRewardedAd on the manager reached through the InitListener that posted
 * it.
 */
package app.fenreria;

class LoadRewardedTask implements Runnable {

    final InitListener initListener;

    LoadRewardedTask(InitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void run() {
        initListener.manager.loadRewardedAd();
    }
}
