package com.quaviro.screpvp;

import android.widget.Toast;

import common.ActivityHolder;

final class ToastTask implements Runnable {
    final String message;
    ToastTask(String m){
        message = m;
    }

    @Override
    public void run() {
        Toast tst = Toast.makeText(ActivityHolder.activity, message, Toast.LENGTH_SHORT);
        tst.setText(message);
        tst.show();
    }
}
