/*
 * Runnable that passes a package name and an extra data string to PackageHelper.openMarketWithData
 * to open that package's store page.
 */
package com.quaviro.screpvp;

class OpenMarketTask implements Runnable{
    final String packageName;
    final String data;
    final UnityPlayerActivity activity;

    OpenMarketTask(UnityPlayerActivity activity, String packageName, String data){
        this.activity=activity;
        this.packageName=packageName;
        this.data=data;
    }

    @Override
    public void run() {
        PackageHelper.openMarketWithData(packageName, data);
    }
}
