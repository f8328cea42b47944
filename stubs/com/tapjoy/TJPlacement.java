// Stands in for the Tapjoy 12 SDK's placement: content loads and shows at once, offline.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        Tapjoy.handler.post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError(0, "Tapjoy is not connected"));
                return;
            }
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    // Shows the loaded content once; the user then closes it.
    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        // Nothing is displayed and dismiss follows at once; the real one waits for the user.
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
