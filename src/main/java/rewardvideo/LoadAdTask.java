/*
 * A Runnable that, when run, asks its owner's manager to load an ad. manager is read at run time,
 * not when the task is made.
 */
package rewardvideo;

class LoadAdTask implements Runnable {
      final SdkInitCallback owner;
   
      LoadAdTask(SdkInitCallback owner) {
         this.owner = owner;
      }
   
      @Override
      public void run() {
         owner.manager.loadAd();
      }
   }
