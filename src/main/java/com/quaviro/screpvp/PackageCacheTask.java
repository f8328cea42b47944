package com.quaviro.screpvp;

class PackageCacheTask implements Runnable {
    final UnityPlayerActivity activity;

    PackageCacheTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageHelper.launchApp(this.activity.getPackageName());
    }
}
