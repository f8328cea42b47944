package com.quaviro.screpvp;

class InitTask implements Runnable {
    final ReferrerStateListener listener;

    InitTask(ReferrerStateListener referrerStateListener) {
        this.listener = referrerStateListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.tracker.init(this.listener.context.getApplicationContext());
    }
}
