package com.quaviro.screpvp;

class CallStaticTask implements Runnable{
    final String first;
    final String second;
    final UnityPlayerActivity activity;

    CallStaticTask(UnityPlayerActivity activity, String first, String second){
        this.activity=activity;
        this.first=first;
        this.second=second;
    }

    @Override
    public void run() {
        PackageHelper.launchAppWithData(first, second);
    }
}
