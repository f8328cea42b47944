/*
 * One callback that hands over an earned reward as a JSON string.
 */
package ads;

// Receives an earned reward (JSON) from an AdProvider.
public interface RewardCallback {
    void onRewardEarned(String json);
}
