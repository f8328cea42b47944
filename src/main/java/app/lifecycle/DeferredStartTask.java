/*
 * Runs the owner's scheduled work, but does nothing once the owner is no longer started.
 */
package app.lifecycle;

class DeferredStartTask implements Runnable {
    final Installer owner;
    DeferredStartTask(Installer installer) {
        owner = installer;
    }

    @Override
    public void run() {
        if (!owner.started) {
            return;
        }
        owner.performScheduledWork();
    }
}
