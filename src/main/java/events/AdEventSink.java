/*
 * Four callbacks, each given the event's JSON as one string.
 */
package events;

// Receives the house-ad events of app.ads.view.AdManager (JSON with the event type).
public interface AdEventSink {
    void onAdShow(String data);

    void onAdLoaded(String data);

    void onAdRewarded(String data);

    void onAdClicked(String data);
}
