package app.referrer;

/**
 * Notifies a listener of having received a referrer.
 */
public interface ReferrerListener {
    /**
     * The listener is notified that a referrer has been received.
     *
     * @param referrer the install referrer
     */
    void onReferrerReceived(String referrer);
}
