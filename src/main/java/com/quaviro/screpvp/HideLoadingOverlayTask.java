/*
 * Runnable that fades out the shared LoadingOverlay; fadeOut returns early if no overlay is
 * attached.
 */
package com.quaviro.screpvp;

class HideLoadingOverlayTask implements Runnable{
    final UnityPlayerActivity activity;

    HideLoadingOverlayTask(UnityPlayerActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        LoadingOverlay.getInstance().fadeOut();
    }
}
