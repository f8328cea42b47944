/*
 * Reports SDK setup to the manager. Failure clears sdkReady, which keeps loads off. Success sets
 * it and posts a task built from this callback onto the manager's main-looper handler.
 */
package rewardvideo;

import app.crypto.XorCipher;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.RXSDK;


class SdkInitCallback implements RXSDK.RXSDKInitListener {
      final RewardVideoManager manager;
   
      SdkInitCallback(RewardVideoManager manager) {
         this.manager = manager;
      }
   
      @Override
      public void onSDKInitFailure(@NonNull RXError error) {
         Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + error.getMsg());
         manager.sdkReady = false;
      }
   
      @Override
      public void onSDKInitSuccess() {
         Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
         manager.sdkReady = true;
         manager.mHandler.post(new LoadAdTask(this));
      }
   }
