/*
 * Keeps one rewarded-video ad loaded through the ad SDK. init records context, debug mode and
 * placement, then starts SDK setup, and SdkInitCallback sets sdkReady. loadAd starts a load only
 * when the SDK is ready, a placement is set, no load is pending, a network is up and no ad shows.
 * The load and event callbacks write loading, showing and rewardAd directly.
 */
package rewardvideo;

import app.crypto.XorCipher;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alrebex.RXSDK;
import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoAd;

import app.core.AnalyticsFacade;

public class RewardVideoManager {
   private static String TAG;
   /**
    * Created by the first getInstance call and reused afterwards.
    */
   private static RewardVideoManager instance;
   private Context mContext;
   private Runnable resetLoadingTask;
   private String placementId;
   private boolean mIsDebug;
   boolean sdkReady;
   /**
    * Set when a load starts and cleared by a load callback, an ad show, or the 8000 ms timeout;
    * while set, loadAd returns at once.
    */
   boolean loading;
   boolean showing;
   RewardVideoListener listener;
   /**
    * Bound to the main looper, so the timeout task and posted SDK work run on the main thread.
    */
   final Handler mHandler;
   RXRewardVideoAd rewardAd;

   static {
      TAG = XorCipher.xorToString(new byte[]{}, "");
      instance = null;
   }

   private RewardVideoManager() {
      this.resetLoadingTask = new ResetLoadingTask(this);
      this.sdkReady = false;
      this.mIsDebug = false;
      this.placementId = null;
      this.loading = false;
      this.showing = false;
      this.mHandler = new Handler(Looper.getMainLooper());
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   private static boolean isNetworkAvailable(Context context) {
      try {
         ConnectivityManager cm = (ConnectivityManager)context.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
         if (cm == null) {
            return false;
         }

         NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
         if (activeNetworkInfo == null) {
            return false;
         }

         if (!activeNetworkInfo.isAvailable()) {
            return false;
         }

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            int networkCount = networks.length;

            for(int i = 0; i < networkCount; ++i) {
               Network network = networks[i];
               NetworkInfo networkInfo = cm.getNetworkInfo(network);
               // a VPN connection is not counted
               if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                  return true;
               }
            }
         } else {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos == null) {
               return false;
            }

            int infoCount = infos.length;

            for(int i = 0; i < infoCount; ++i) {
               NetworkInfo info = infos[i];
               if (info.isConnected()) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   final void logDebug(String TAG, String content) {
      if (this.mIsDebug) {
         Log.v(TAG, content);
      }
   }

   public static RewardVideoManager getInstance() {
      if (instance == null) {
         instance = new RewardVideoManager();
      }

      return instance;
   }

   private boolean isDebug(Context context) {
      // logDebug prints only when this debuggable bit is set.
      return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }

   final void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
      AnalyticsFacade.logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId);
   }

   private void setPlacementId(String placementId) {
      this.placementId = placementId;
   }

   final void loadAd() {
      if (this.sdkReady) {
         if (!TextUtils.isEmpty(this.placementId) && !TextUtils.equals(this.placementId, XorCipher.xorToString(new byte[]{}, ""))) {
            if (!this.loading) {
               if (isNetworkAvailable(this.mContext)) {
                  if (!this.showing) {
                     this.loading = true;
                     RXSdkAd sdkAd = RXSDK.INSTANCE.createRXSdkAd();
                     sdkAd.loadRewardVideo(this.placementId, new AdLoadCallback(this));
                     // If no callback arrives within 8000 ms, ResetLoadingTask clears loading so
                     // later calls can retry.
                     this.mHandler.postDelayed(this.resetLoadingTask, 8000L);
                     this.logDebug(TAG, XorCipher.xorToString(new byte[]{}, ""));
                  }
               }
            }
         }
      }
   }

   final void resetLoading() {
      try {
         this.loading = false;
         // Drops the timeout only if it has not run yet.
         this.mHandler.removeCallbacks(this.resetLoadingTask);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private boolean isAdReady() {
      return this.rewardAd != null && this.rewardAd.isReady();
   }

   /**
    * When no ad is ready, starts a load, subject to loadAd's checks, and returns false so the
    * caller can ask again.
    */
   public boolean canShow() {
      if (this.isAdReady()) {
         return true;
      } else {
         this.loadAd();
         return false;
      }
   }

   public void show() {
      if (this.isAdReady()) {
         this.rewardAd.show();
      }

   }

   public void init(Application app, String appKey, String placementId) {
      this.mContext = app;
      this.mIsDebug = this.isDebug(app);
      // Without a usable app key only a log line is written, sdkReady stays false, and loadAd
      // never starts.
      if (!TextUtils.isEmpty(appKey) && !TextUtils.equals(appKey, XorCipher.xorToString(new byte[]{}, ""))) {
         this.setPlacementId(placementId);
         RXSDK.INSTANCE.init(appKey, new SdkInitCallback(this));
      } else {
         Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
      }

   }

   public void setListener(RewardVideoListener listener) {
      this.listener = listener;
   }

}
