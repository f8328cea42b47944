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

    private static RewardedAdManager instance;

    private RewardedItemListener itemListener = null;

    private RewardedItemListener rewardListener = null;

    private List<RewardedItem> adItems = null;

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
        if(AdContext.isInitialized()) {
            return true;
        }

        return false;
    }

    public void setRewardListener(RewardedItemListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void init() {
        adItems.clear();
        RewardedItem itemEvent = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
        itemEvent.setListener(itemListener);

        adItems.add(itemEvent);
    }

    private void showItem(String placementId) {
        boolean showed = false;
        if(adItems != null && adItems.size() > 0) {
            for (int i=0; i<adItems.size(); i++) {
                RewardedItem itemEvent = adItems.get(i);
                if(itemEvent.isAdReady()) {
                    itemEvent.showVideo(placementId);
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
            if (adsJson != null && adsJson.length() > 0) {
                adItems.clear();
                for(int i=0; i<adsJson.length(); i++) {
                    JSONObject itemJson = adsJson.optJSONObject(i);
                    String adName = XorCipher.xorToString(new byte[]{}, "");
                    int width = -1;
                    int height = -1;
                    try {
                        Object nameObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( nameObject != null ) {
                            adName = nameObject.toString();
                        }

                        Object widthObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( widthObject != null ) {
                            String txt = widthObject.toString();
                            try {
                                double v = Double.parseDouble(txt);
                                width = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        Object heightObject = itemJson.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if( heightObject != null ) {
                            String txt = heightObject.toString();
                            try {
                                double v = Double.parseDouble(txt);
                                height = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        try {
                            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") +
                                    adName + XorCipher.xorToString(new byte[]{}, "") +
                                    width + XorCipher.xorToString(new byte[]{}, "") +
                                    height);
                        } catch(Exception ex) {
                        }
                    } catch (Exception ex) {
                    }

                    if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        FenreriaRewardAd item = new FenreriaRewardAd(AdContext.getContext(), adName);
                        item.setPriority(width);
                        item.setLoopCount(height);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else  if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        RxRewardAd item = new RxRewardAd(AdContext.getContext(), adName);
                        item.setPriority(width);
                        item.setLoopCount(height);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else  if(TextUtils.equals(adName, XorCipher.xorToString(new byte[]{}, ""))) {
                        BdRewardAd item = new BdRewardAd(AdContext.getContext(), adName);
                        item.setPriority(width);
                        item.setLoopCount(height);
                        item.setListener(itemListener);
                        adItems.add(item);
                    }
                }
            } else {
                adItems.clear();
                RewardedItem itemEvent = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                itemEvent.setListener(itemListener);

                adItems.add(itemEvent);
            }
        } catch (Exception ex) {
            adItems.clear();
            RewardedItem itemEvent = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            itemEvent.setListener(itemListener);

            adItems.add(itemEvent);
        }

        if(isReady()) {
            if(adItems != null && adItems.size() > 0) {
                for (int i=0; i<adItems.size(); i++) {
                    adItems.get(i).loadAd();
                }
            }
        }
    }

    public void loadItems(List<Map<String, Object>> adsList) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        try {
            if(adsList != null && adsList.size() > 0) {
                adItems.clear();
                for(int i=0; i<adsList.size(); i++) {
                    Map<String, Object> adsMap = adsList.get(i);
                    String adSlot = XorCipher.xorToString(new byte[]{}, "");
                    int width = -1;
                    int height = -1;
                    try {
                        Object nameObject = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        adSlot = (String) nameObject;

                        nameObject = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        if(nameObject != null) {
                            String sizeText = nameObject.toString();
                            try {
                                double v = Double.parseDouble(sizeText);
                                width = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        nameObject = adsMap.get(XorCipher.xorToString(new byte[]{}, ""));
                        if(nameObject != null) {
                            String sizeText = nameObject.toString();
                            try {
                                double v = Double.parseDouble(sizeText);
                                height = (int) v;
                            } catch (Exception ex) {
                            }
                        }

                        try {
                            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adSlot + XorCipher.xorToString(new byte[]{}, "") + width + XorCipher.xorToString(new byte[]{}, "") + height);
                        } catch(Exception ex) {
                        }
                    } catch (Exception ex) {
                    }

                    if(TextUtils.equals(adSlot, XorCipher.xorToString(new byte[]{}, ""))) {
                        FenreriaRewardAd item = new FenreriaRewardAd(AdContext.getContext(), adSlot);
                        item.setPriority(width);
                        item.setLoopCount(height);
                        item.setListener(itemListener);
                        adItems.add(item);
                    } else if(TextUtils.equals(adSlot, XorCipher.xorToString(new byte[]{}, ""))) {
                        RxRewardAd item = new RxRewardAd(AdContext.getContext(), adSlot);
                        item.setPriority(width);
                        item.setLoopCount(height);
                        item.setListener(itemListener);
                        adItems.add(item);
                    }
                }
            } else {
                adItems.clear();
                RewardedItem itemEvent = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                itemEvent.setListener(itemListener);

                adItems.add(itemEvent);
            }
        } catch (Exception ex) {
            adItems.clear();
            RewardedItem itemEvent = new FenreriaRewardAd(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            itemEvent.setListener(itemListener);

            adItems.add(itemEvent);
        }

        if(isReady()) {
            if(adItems != null && adItems.size() > 0) {
                for (int i=0; i<adItems.size(); i++) {
                    adItems.get(i).loadAd();
                }
            }
        }
    }

    public boolean hasRewardedVideo(String placementId) {
        boolean result = false;

        if(adItems != null && adItems.size() > 0) {
            for(int i=0; i<adItems.size(); i++) {
                RewardedItem itemEvent = adItems.get(i);
                result = itemEvent.isAdReady();
                if(result)
                    break;
            }
        } else {
            result = FenreriaManager.getInstance().checkRewardedReady();
        }

        return result;
    }

    public void showRewardedVideo(String placementId) {
        if(adItems != null && adItems.size() > 0) {
            boolean showed = false;
            boolean stop = false;
            int listCount = adItems.size();
            for(int i=0; i<listCount; i++) {
                RewardedItem itemEvent = adItems.get(i);
                if(itemEvent.canShow()) {
                    if(itemEvent.isLoopFinished()) {
                        if(i == (listCount-1)) {
                            stop = true;
                        }
                    }
                    itemEvent.showVideo(placementId);
                    showed = true;
                    break;
                } else {
                    if(itemEvent.isLimited()) {
                        if(i == (listCount-1)) {
                            stop = true;
                        }
                    } else {
                        stop = true;
                    }
                }
            }

            if(showed == false) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }

            // once the rotation has run through, every item starts a new loop
            loopPending = false;
            if(stop) {
                loopPending = true;
                for(int i=0; i<adItems.size(); i++) {
                    adItems.get(i).resetLoopCount();
                    adItems.get(i).setLooping(true);
                }
            }
        } else {
            FenreriaManager.getInstance().showRewarded();
        }
    }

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
