/*
 * Lets the manager's main-looper handler run fetchCurrencyBalance later, as posted when placement
 * content is dismissed.
 */
package tapjoy.rewards;

class CurrencyBalanceTask implements Runnable {
    final TapjoyManager manager;

    CurrencyBalanceTask(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void run() {
        manager.fetchCurrencyBalance();
    }
}
