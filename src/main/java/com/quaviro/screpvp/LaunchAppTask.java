package com.quaviro.screpvp;

class LaunchAppTask implements Runnable {
    final UnityPlayerActivity activity;

    LaunchAppTask(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PackageHelper.launchApp(this.activity.getPackageName());
    }
}
