package rewardvideo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.RXSDK;

import crypto.StringDecoder;

class SdkInitCallback implements RXSDK.RXSDKInitListener {
      final RewardVideoManager manager;
   
      SdkInitCallback(RewardVideoManager manager) {
         this.manager = manager;
      }
   
      @Override
      public void onSDKInitFailure(@NonNull RXError error) {
         Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getMsg());
         manager.sdkReady = false;
      }
   
      @Override
      public void onSDKInitSuccess() {
         Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
         manager.sdkReady = true;
         manager.mHandler.post(new LoadRetryTask(this));
      }
   }
