package rewardvideo;

class LoadRetryTask implements Runnable {
      final SdkInitCallback owner;
   
      LoadRetryTask(SdkInitCallback owner) {
         this.owner = owner;
      }
   
      @Override
      public void run() {
         owner.manager.loadAd();
      }
   }
