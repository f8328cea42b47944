/*
 * Shows the captured message as a short toast using AppGlobals.activity as the context, so that
 * field must be set before run.
 */
package com.quaviro.screpvp;

import android.widget.Toast;

import core.AppGlobals;

final class ToastTask implements Runnable {
    final String message;
    ToastTask(String message){
        this.message = message;
    }

    @Override
    public void run() {
        Toast tst = Toast.makeText(AppGlobals.activity, message, Toast.LENGTH_SHORT);
        tst.setText(message);
        tst.show();
    }
}
