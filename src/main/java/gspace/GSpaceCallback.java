/*
 * One callback, with the order's JSON arriving as a single string.
 */
package gspace;

// Receives the OkSpin GSpace reward orders (JSON) that ads2.AdFacade hands up.
public interface GSpaceCallback {
    void onAdRewarded(String data);
}
