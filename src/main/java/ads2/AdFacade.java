/*
 * A single shared facade routes icon-ad calls from the app to SpinAdManager, AdManager,
 * FenreriaManager and IconAdManager. init registers a SpinEventRelay with SpinAdManager, so
 * interactive-open and reward events flow back into this object's primaryIcon and iconListener
 * fields. loadFromJson builds at most one BannerPlacementAd and one NativePlacementAd from config
 * entries and loads them only on the first launch of the day. The okSpin show and open calls check
 * primaryIcon first, so that check applies only after loadFromJson has created one; before then
 * those calls go straight through.
 */
package ads2;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.AdManager;
import app.fenreria.FenreriaManager;
import com.appsflyer.ad.AdContext;
import placement.BannerPlacementAd;
import placement.NativePlacementAd;
import elteto.SpinAdManager;
import gspace.GSpaceCallback;

public class AdFacade {
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Created when the class loads. The constructor is public, so other instances can exist, but
     * they would not share primaryIcon, secondaryIcon or iconListener with this one.
     */
    private static final AdFacade instance = new AdFacade();

    /**
     * Package-private so SpinEventRelay can call onOpen on it when an interactive ad opens; it
     * also decides whether okSpinShowIconAd and okSpinOpenInteractive proceed.
     */
    BannerPlacementAd primaryIcon = null;

    private NativePlacementAd secondaryIcon = null;

    public static AdFacade getInstance() {
        return instance;
    }

    public AdFacade() {
    }

    /**
     * Reports whether AdContext counts this as the first launch of the day; on later launches
     * loadFromJson still builds the placements but never calls load on them.
     */
    private boolean isReady() {
        if (AdContext.isFirstLaunchToday()) {
            return true;
        }

        return false;
    }

    public void init() {
        // The relay holds this facade, so events reach whatever primaryIcon and iconListener are
        // set when the event arrives, not when init ran.
        SpinAdManager.getInstance().setPrimaryListener(new SpinEventRelay(this));
    }

    public void loadFromJson(JSONArray adsJson) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        // A null or empty array leaves existing placements untouched and goes straight to the load
        // step, so previously built ads can still load.
        if (adsJson != null && adsJson.length() > 0) {
            for (int i = 0; i < adsJson.length(); i++){
                JSONObject item = adsJson.optJSONObject(i);
                String adName = XorCipher.xorToString(new byte[]{}, "");
                // Both numbers default to -1 when the key is missing or its value is not numeric.
                int priority = -1;
                int loopCount = -1;
                // A null entry from optJSONObject throws on item.opt; the outer catch swallows it,
                // and the entry reaches the name match with its default name and numbers.
                try {
                    Object nameObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                    if( nameObject != null ) {
                        adName = nameObject.toString();
                    }

                    Object priorityObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                    if( priorityObject != null ) {
                        String txt = priorityObject.toString();
                        try {
                            // Parsing as a double accepts 3 as well as "2.9"; the cast truncates
                            // toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
                            double v = Double.parseDouble(txt);
                            priority = (int) v;
                        } catch (Exception ex) {
                        }
                    }

                    Object loopObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                    if( loopObject != null ) {
                        String txt = loopObject.toString();
                        try {
                            double v = Double.parseDouble(txt);
                            loopCount = (int) v;
                        } catch (Exception ex) {
                        }
                    }

                    try {
                        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adName + XorCipher.xorToString(new byte[]{}, "") + priority + XorCipher.xorToString(new byte[]{}, "") + loopCount);
                    } catch(Exception ex) {
                    }
                } catch (Exception ex) {
                }

                // A matching entry replaces any earlier placement of the same kind, so with
                // duplicate names the last one wins; names matching neither branch are ignored.
                if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                    primaryIcon = new BannerPlacementAd(AdContext.getContext(), adName);
                    primaryIcon.setPriority(priority);
                    primaryIcon.setLoopCount(loopCount);
                } else  if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                    secondaryIcon = new NativePlacementAd(AdContext.getContext(), adName);
                    secondaryIcon.setPriority(priority);
                    secondaryIcon.setLoopCount(loopCount);
                }
            }
        }

        if(isReady()) {
            if (primaryIcon != null) {
                primaryIcon.load();
            }
            
            if(secondaryIcon != null) {
                secondaryIcon.load();
            }
        }
    }

    public void applyConfig(JSONArray array) {
        IconAdManager.getInstance().updateConfig(array);
    }

    public void flatAdsHideIconAd(String placementId) {
    }

    public void flatAdsShowIconAd(String placementId, int iconSize, int position, int offsetX, int offsetY) {
    }

    public void okSpinLoadIconAd(String placementId) {
        SpinAdManager.getInstance().loadIcon(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return SpinAdManager.getInstance().isIconReady(placementId);
    }

    public void okSpinShowIconAd(String placementId, int iconSize, int position, int offsetX, int offsetY) {
        // Without a primaryIcon the show goes ahead unconditionally; with one, it goes ahead only
        // when isShowable returns true.
        if(primaryIcon != null) {
            boolean showable = primaryIcon.isShowable();
            if(showable == false) {
                return;
            }
        }
        SpinAdManager.getInstance().showIcon(placementId, iconSize, position, offsetX, offsetY);
    }

    public void okSpinHideIconAd(String placementId) {
        SpinAdManager.getInstance().removeIcon(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return SpinAdManager.getInstance().isInteractiveReady(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        // Same check as in okSpinShowIconAd, made before the interactive ad is opened.
        if(primaryIcon != null) {
            boolean showable = primaryIcon.isShowable();
            if(showable == false) {
                return;
            }
        }
        SpinAdManager.getInstance().openInteractive(placementId);
    }

    public void cashCatHideIconAd(String placementId) {
        AdManager.getInstance().hideFloat(placementId);
    }

    public void cashCatShowIconAd(String placementId, int iconSize, int position, int offsetX, int offsetY) {
        AdManager.getInstance().showFloatIcon(placementId, iconSize, position, offsetX, offsetY);
    }

    public void fenreRiaHideIconAd(String placementId) {
        FenreriaManager.getInstance().hideBanner(placementId);
    }

    public void fenreRiaShowIconAd(String placementId, int iconSize, int position, int offsetX, int offsetY, boolean closable) {
        FenreriaManager.getInstance().showBanner(placementId, iconSize, position, offsetX, offsetY, closable);
    }

    public void mediationLoadIconAd(final String placementId) {
        IconAdManager.getInstance().mediationLoadIconAd(placementId);
    }

    public void mediationShowIconAd(final String placementId, int iconSize, int position, int offsetX, int offsetY) {
        IconAdManager.getInstance().mediationShowIconAd(placementId, iconSize, position, offsetX, offsetY);
    }

    public void mediationHideIconAd(final String placementId) {
        IconAdManager.getInstance().mediationHideIconAd(placementId);
    }

    public void consumeOrder(String orderId) {
        SpinAdManager.getInstance().consumeGSpaceOrder(orderId);
    }

    /**
     * Read by SpinEventRelay.onGSpaceRewards; while it is null, reward events are dropped.
     */
    GSpaceCallback iconListener = null;
    public void setIconListener(GSpaceCallback iconListener) {
        this.iconListener = iconListener;
    }
}
