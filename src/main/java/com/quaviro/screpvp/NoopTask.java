package com.quaviro.screpvp;

class NoopTask implements Runnable {
    final UnityPlayerActivity activity;

    NoopTask(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
