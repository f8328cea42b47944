package com.quaviro.screpvp;

class InfoDispatchTask implements Runnable {
    final UnityPlayerActivity activity;
    final String info;

    InfoDispatchTask(UnityPlayerActivity unityPlayerActivity, String str) {
        this.activity = unityPlayerActivity;
        this.info = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        PackageHelper.dispatchInfoOnUi(this.info);
    }
}
