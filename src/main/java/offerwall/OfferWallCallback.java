/*
 * A single callback: implementers get each reward's data as one String.
 */
package offerwall;

// Receives the offer-wall rewards (JSON) that OfferWallManager hands up.
public interface OfferWallCallback {
    void onAdRewarded(String data);
}
