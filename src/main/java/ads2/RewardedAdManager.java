/*
 * Keeps an ordered list of RewardedItem adapters, shows the first usable one, and falls back to
 * FenreriaManager when the list is empty. The list is rebuilt from config by loadFromJson (a JSON
 * array) or loadItems (a list of maps). On empty or failed input both methods leave a single
 * default FenreriaRewardAd, and both load the items only on the first launch of the day. Every
 * item reports to one RewardedEventRelay created in the constructor, while rewardListener is the
 * outward listener the app sets. When the rotation is exhausted, showRewardedVideo resets each
 * item's loop count and sets loopPending, so resetLoopCounts can repeat that reset later.
 */
package ads2;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.adapter.FenreriaRewardAd;
import ads.adapter.BdRewardAd;
import ads.adapter.RxRewardAd;
import app.fenreria.FenreriaManager;
import ads.RewardedItem;
import ads.RewardedItemListener;
import com.appsflyer.ad.AdContext;

public class RewardedAdManager {
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Created lazily on the first getInstance call.
     */
    private static RewardedAdManager instance;

    /**
     * Shared by every item added to adItems; it is created once, so every rebuild of the list
     * reuses it.
     */
    private RewardedItemListener itemListener = null;

    /**
     * Set by the app and returned by getRewardListener; this class itself never calls it.
     */
    private RewardedItemListener rewardListener = null;

    /**
     * Order matters: the show and readiness scans start at index 0, so earlier entries win. Items
     * are appended in config order; each item stores its priority, but this class never sorts by
     * it.
     */
    private List<RewardedItem> adItems = null;

    /**
     * Set by showRewardedVideo when a call ends the rotation; resetLoopCounts acts only while it
     * is true.
     */
    private boolean loopPending = false;

    public RewardedItemListener getRewardListener() {
        return rewardListener;
    }

    private RewardedAdManager() {
        adItems = new ArrayList<>();

        itemListener = new RewardedEventRelay(this);
    }

    public static RewardedAdManager getInstance() {
        if(instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    private boolean isReady() {
        if(AdContext.isFirstLaunchToday()) {
            return true;
        }

        return false;
    }

    public void setRewardListener(RewardedItemListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Replaces any existing list with one default FenreriaRewardAd but does not load it; loading
     * happens only in loadFromJson or loadItems.
     */
    public void init() {
        adItems.clear();
        RewardedItem item = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
        item.setListener(itemListener);

        adItems.add(item);
    }

    /**
     * Unlike showRewardedVideo, this picks the first item by isAdReady and ignores loop and limit
     * state; it falls back to FenreriaManager when no item is ready.
     */
    private void showItem(String placementId) {
        boolean showed = false;
        if(adItems != null && adItems.size() > 0) {
            for (int i=0; i<adItems.size(); i++) {
                RewardedItem item = adItems.get(i);
                if(item.isAdReady()) {
                    item.showVideo(placementId);
                    showed = true;
                    break;
                }
            }
        }

        if(showed==false) {
            FenreriaManager.getInstance().showRewarded();
        }
    }

    public void loadFromJson(JSONArray adsJson) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        try {
            // A non-empty array clears the list first, so if no entry matches a known name the
            // list ends up empty and later calls fall back to FenreriaManager.
            if (adsJson != null && adsJson.length() > 0) {
                adItems.clear();
                for(int i=0; i<adsJson.length(); i++) {
                    JSONObject itemJson = adsJson.optJSONObject(i);
                    String adName = XorCipher.xorToString(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    // Errors in one entry, including a null entry, are swallowed here so the
                    // remaining entries still parse; that entry then goes to the name match with
                    // whatever values had been read.
                    try {
                        Object nameObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( nameObject != null ) {
                            adName = nameObject.toString();
                        }

                        Object priorityObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( priorityObject != null ) {
                            String txt = priorityObject.toString();
                            try {
                                // For example, a priority of "5" or 5.7 becomes 5, while a
                                // non-numeric value leaves it at -1.
                                double v = Double.parseDouble(txt);
                                priority = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        Object loopObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( loopObject != null ) {
                            String txt = loopObject.toString();
                            try {
                                double v = Double.parseDouble(txt);
                                loopCount = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        try {
                            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") +
                                    adName + XorCipher.xorToString(new byte[]{}, "") +
                                    priority + XorCipher.xorToString(new byte[]{}, "") +
                                    loopCount);
                        } catch(Exception ex) {
                        }
                    } catch (Exception ex) {
                    }

                    // The adapter type is chosen by name from three known names; an unknown name
                    // adds nothing to the list.
                    if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        FenreriaRewardAd item = new FenreriaRewardAd(AdContext.getContext(), adName);
                        item.setPriority(priority);
                        item.setLoopCount(loopCount);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else  if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        RxRewardAd item = new RxRewardAd(AdContext.getContext(), adName);
                        item.setPriority(priority);
                        item.setLoopCount(loopCount);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else  if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        BdRewardAd item = new BdRewardAd(AdContext.getContext(), adName);
                        item.setPriority(priority);
                        item.setLoopCount(loopCount);
                        item.setListener(itemListener);
                        adItems.add(item);
                    }
                }
            } else {
                adItems.clear();
                RewardedItem item = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                item.setListener(itemListener);

                adItems.add(item);
            }
        } catch (Exception ex) {
            adItems.clear();
            RewardedItem item = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            item.setListener(itemListener);

            adItems.add(item);
        }

        // loadAd is called on each item only on the first launch of the day; otherwise the list is
        // kept but nothing loads.
        if(isReady()) {
            if(adItems != null && adItems.size() > 0) {
                for (int i=0; i<adItems.size(); i++) {
                    adItems.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Rebuilds the list the same way as loadFromJson, but from maps, and this method recognises
     * only two adapter types.
     */
    public void loadItems(List<Map<String, Object>> adsList) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        try {
            if(adsList != null && adsList.size() > 0) {
                adItems.clear();
                for(int i=0; i<adsList.size(); i++) {
                    Map<String, Object> adsMap = adsList.get(i);
                    String adSlot = XorCipher.xorToString(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        Object value = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        // A non-String value throws ClassCastException, which is caught below;
                        // adSlot then keeps its default, and priority and loopCount stay -1
                        // because their parsing never started.
                        adSlot = (String) value;

                        value = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        if(value != null) {
                            String text = value.toString();
                            try {
                                double v = Double.parseDouble(text);
                                priority = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        value = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        if(value != null) {
                            String text = value.toString();
                            try {
                                double v = Double.parseDouble(text);
                                loopCount = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        try {
                            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adSlot + XorCipher.xorToString(new byte[]{}, "") + priority + XorCipher.xorToString(new byte[]{}, "") + loopCount);
                        } catch(Exception ex) {
                        }
                    } catch (Exception ex) {
                    }

                    if(TextUtils.equals(adSlot, XorCipher.xorToString(new byte[]{}, ""))) {
                        FenreriaRewardAd item = new FenreriaRewardAd(AdContext.getContext(), adSlot);
                        item.setPriority(priority);
                        item.setLoopCount(loopCount);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else if(TextUtils.equals(adSlot, XorCipher.xorToString(new byte[]{}, ""))) {
                        RxRewardAd item = new RxRewardAd(AdContext.getContext(), adSlot);
                        item.setPriority(priority);
                        item.setLoopCount(loopCount);
                        item.setListener(itemListener);
                        adItems.add(item);
                    }
                }
            } else {
                adItems.clear();
                RewardedItem item = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                item.setListener(itemListener);

                adItems.add(item);
            }
        } catch (Exception ex) {
            adItems.clear();
            RewardedItem item = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            item.setListener(itemListener);

            adItems.add(item);
        }

        if(isReady()) {
            if(adItems != null && adItems.size() > 0) {
                for (int i=0; i<adItems.size(); i++) {
                    adItems.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Returns true at the first ready item; placementId plays no part in the check. Only an empty
     * list consults FenreriaManager, so a non-empty list with nothing ready returns false.
     */
    public boolean hasRewardedVideo(String placementId) {
        boolean result = false;

        if(adItems != null && adItems.size() > 0) {
            for(int i=0; i<adItems.size(); i++) {
                RewardedItem item = adItems.get(i);
                result = item.isAdReady();
                if(result)
                    break;
            }
        } else {
            result = FenreriaManager.getInstance().checkRewardedReady();
        }

        return result;
    }

    /**
     * Shows the first item whose canShow is true and stops scanning. The stop flag decides whether
     * the rotation restarts. For example, if the first of three items is limited and the second
     * can show, the second is shown, and stop stays false even if its loop is finished, because it
     * is not the last item.
     */
    public void showRewardedVideo(String placementId) {
        if(adItems != null && adItems.size() > 0) {
            boolean showed = false;
            boolean stop = false;
            int listCount = adItems.size();
            for(int i=0; i<listCount; i++) {
                RewardedItem item = adItems.get(i);
                if(item.canShow()) {
                    if(item.isLoopFinished()) {
                        // Only a finished loop on the last item ends the rotation; an earlier item
                        // that has finished its loop still shows without a reset.
                        if(i == (listCount-1)) {
                            stop = true;
                        }
                    }
                    item.showVideo(placementId);
                    showed = true;
                    break;
                } else {
                    // A limited item is skipped. A non-limited item that still cannot show sets
                    // stop, yet the scan goes on to later items, and stop stays set.
                    if(item.isLimited()) {
                        if(i == (listCount-1)) {
                            stop = true;
                        }
                    } else {
                        stop = true;
                    }
                }
            }

            // When nothing is shown there is no fallback to FenreriaManager here, unlike the
            // empty-list branch.
            if(showed == false) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }

            // once the rotation has run through, every item starts a new loop
            loopPending = false;
            // This call just cleared loopPending, so it is set only when this call ends the
            // rotation; resetLoopCounts therefore acts only if the latest non-empty
            // showRewardedVideo call ended one.
            if(stop) {
                loopPending = true;
                for(int i=0; i<adItems.size(); i++) {
                    // Every item is reset and switched to looping, including items that were never
                    // shown.
                    adItems.get(i).resetLoopCount();
                    adItems.get(i).setLooping(true);
                }
            }
        } else {
            FenreriaManager.getInstance().showRewarded();
        }
    }

    /**
     * Package-private. It repeats the loop-count reset without changing looping state, and it does
     * nothing unless the latest showRewardedVideo call ended the rotation.
     */
    final void resetLoopCounts() {
        if(loopPending) {
            if(adItems != null && adItems.size() > 0) {
                for(int i=0; i<adItems.size(); i++) {
                    adItems.get(i).resetLoopCount();
                }
            }
        }
    }
}
