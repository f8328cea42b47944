/*
 * Keeps an ordered list of interstitial items built from a JSON config and picks which one to
 * show, falling back to AdManager's interaction ad when the list is empty. Every item reports
 * through one InterstitialEventRelay, which forwards events to eventListener and, on close, calls
 * resetLoopCounts. showInterstitialAd sets loopPending, and the close path consults it.
 */
package ads2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.AdManager;
import ads.InterstitialItem;
import ads.InterstitialItemListener;
import ads.adapter.BdInteractionAd;
import ads.adapter.OkSpinInteractiveAd;
import app.crypto.XorCipher;
import com.appsflyer.ad.AdContext;

// The interstitial waterfall over the dhcw interaction ad and the OkSpin interactive ad (as RewardedAdManager).
public class InterstitialAdManager {
    /**
     * Config keys and the provider name that selects OkSpinInteractiveAd; they are compared as
     * they stand.
     */
    static final String KEY_NAME = XorCipher.xorToString(new byte[]{}, "");
    static final String KEY_PRIORITY = XorCipher.xorToString(new byte[]{}, "");
    static final String KEY_LOOP = XorCipher.xorToString(new byte[]{}, "");
    static final String NAME_OKSPIN = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static InterstitialAdManager instance;

    /**
     * One relay shared by all items; each event carries the item itself, so the listener can tell
     * them apart.
     */
    private final InterstitialItemListener itemListener = new InterstitialEventRelay(this);
    private InterstitialItemListener eventListener = null;
    private final List<InterstitialItem> adItems = new ArrayList<>();
    private boolean loopPending = false;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public InterstitialItemListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(InterstitialItemListener eventListener) {
        this.eventListener = eventListener;
    }

    public void init() {
        adItems.clear();
        // The default list is one BdInteractionAd with an empty placement and no cap, so it is
        // never limited.
        addItem(new BdInteractionAd(AdContext.getContext(), ""), -1, -1);
    }

    private void addItem(InterstitialItem item, int priority, int loopCount) {
        item.setPriority(priority);
        item.setLoopCount(loopCount);
        item.setListener(itemListener);
        adItems.add(item);
    }

    /**
     * A null or empty array keeps the current items. Otherwise the list is rebuilt in array order,
     * and that order, not priority, decides what is tried first.
     */
    public void loadFromJson(JSONArray adsJson) {
        if (adsJson == null || adsJson.length() == 0) {
            return;
        }
        adItems.clear();
        for (int i = 0; i < adsJson.length(); i++) {
            JSONObject item = adsJson.optJSONObject(i);
            // Entries that are not objects are skipped; if all are, the list stays empty and
            // showing falls back to AdManager.
            if (item == null) {
                continue;
            }
            String name = item.optString(KEY_NAME);
            InterstitialItem ad = TextUtils.equals(name, NAME_OKSPIN) ? new OkSpinInteractiveAd(AdContext.getContext(), name)
                    : new BdInteractionAd(AdContext.getContext(), name);
            // Numbers are read as doubles and truncated, so 2.7 becomes 2; a missing key gives -1,
            // meaning no cap.
            addItem(ad, (int) item.optDouble(KEY_PRIORITY, -1), (int) item.optDouble(KEY_LOOP, -1));
        }
        if (AdContext.isFirstLaunchToday()) {
            for (InterstitialItem ad : adItems) {
                ad.loadAd();
            }
        }
    }

    /**
     * placementId is not read. Readiness ignores the loop cap, so an item that has used up its
     * loop still counts as available.
     */
    public boolean hasInterstitialAd(String placementId) {
        for (InterstitialItem ad : adItems) {
            if (ad.isAdReady()) {
                return true;
            }
        }
        return adItems.isEmpty() && AdManager.getInstance().getInteractionReady();
    }

    public void showInterstitialAd(String placementId) {
        if (adItems.isEmpty()) {
            AdManager.getInstance().showInteraction();
            return;
        }
        boolean stop = false;
        int last = adItems.size() - 1;
        // Worked case with one item of loop 1: it can show, the next show ends its loop and it is
        // last, so stop is set and counts reset now. The open then adds one, and the close resets
        // again because loopPending is true.
        for (int i = 0; i <= last; i++) {
            InterstitialItem ad = adItems.get(i);
            if (ad.canShow()) {
                if (ad.isLoopFinished() && i == last) {
                    stop = true;
                }
                ad.showAd(placementId);
                break;
            }
            // An earlier item skipped while not limited also sets stop, as does an unshowable last
            // item, and the walk continues to the next item.
            if (!ad.isLimited() || i == last) {
                stop = true;
            }
        }
        // once the rotation has run through, every item starts a new loop
        loopPending = stop;
        if (stop) {
            for (InterstitialItem ad : adItems) {
                ad.resetLoopCount();
                ad.setLooping(true);
            }
        }
    }

    /**
     * Acts only when the latest show call ended the rotation, clearing the count added by the open
     * that followed it.
     */
    final void resetLoopCounts() {
        if (loopPending) {
            for (InterstitialItem ad : adItems) {
                ad.resetLoopCount();
            }
        }
    }
}
