/*
 * Builds one JSON object for an ad event when constructed; toJSONObject returns that same mutable
 * instance on every call, so all callers share it.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad event: type, slot, creative, network, unit, revenue and where it was shown
 */
public class AdEventPayload implements JsonPayload {
    private final JSONObject json = new JSONObject();

    /**
     * Shorter form that passes null for platformName and adArea. org.json drops a key whose value
     * is null, so those two keys are then absent from the object.
     */
    public AdEventPayload(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        this(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, null, null, channelId, campaignId);
    }

    public AdEventPayload(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String platformName, String adArea, String channelId, String campaignId) {
        // put throws JSONException for a NaN or infinite adRevenue. The chain then stops there:
        // with adRevenue = NaN, only adType through adUnitId are set, the trace is printed, and
        // the object is kept with those six keys.
        try {
            json.put("adType", adType).put("adSlotId", adSlotId).put("creativeId", creativeId)
                    .put("networkName", networkName).put("adUnitId", adUnitId).put("adRevenue", adRevenue)
                    .put("adSubType", adSubType).put("poi", poi).put("platformName", platformName)
                    .put("adArea", adArea).put("channelId", channelId).put("campaignId", campaignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
