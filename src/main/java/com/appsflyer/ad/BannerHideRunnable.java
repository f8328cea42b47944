package com.appsflyer.ad;

class BannerHideRunnable implements Runnable {
    final BannerAdManager owner;

    BannerHideRunnable(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    @Override
    public void run() {
        this.owner.hideBannerAd();
    }
}
