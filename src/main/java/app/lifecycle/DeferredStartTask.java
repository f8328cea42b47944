package app.lifecycle;

class DeferredStartTask implements Runnable {
    final Installer owner;
    DeferredStartTask(Installer issc) {
        owner = issc;
    }

    @Override
    public void run() {
        if (!owner.started) {
            return;
        }
        owner.performScheduledWork();
    }
}
