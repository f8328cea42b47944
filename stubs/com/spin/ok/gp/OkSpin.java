// Stand-in for the OkSpin SDK (icon, interactive, GSpace): answers at once on the main looper, no network.
package com.spin.ok.gp;

import android.app.ActivityThread;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.spin.ok.gp.model.GSpaceReward;
import com.spin.ok.gp.utils.Error;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public final class OkSpin {
    private static boolean inited;
    private static SpinListener listener;
    private static final Set<String> readyIcons = new HashSet<>();
    private static final List<GSpaceReward.GSpaceOrder> orders = new ArrayList<>();

    private static void call(Consumer<SpinListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    public static boolean isInit() {
        return inited;
    }

    /**
     * The appId is ignored and init always succeeds here; the real SDK initialises against its
     * server and can report onInitFailed.
     */
    public static void initSDK(String appId) {
        inited = true;
        call(SpinListener::onInitSuccess);
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    // no server here to tell the user id to
    public static void setUserId(String id) {
    }

    public static void loadIcon(String placementId) {
        readyIcons.add(placementId);
        call(l -> l.onIconReady(placementId));
    }

    public static boolean isIconReady(String placementId) {
        return readyIcons.contains(placementId);
    }

    // A plain coloured view; a click on it reports an icon click.
    public static View showIcon(String placementId) {
        if (!readyIcons.remove(placementId)) {
            call(l -> l.onIconShowFailed(placementId, new Error("icon not ready")));
            return null;
        }
        ImageView icon = new ImageView(ActivityThread.currentApplication());
        icon.setBackgroundColor(Color.rgb(0, 200, 120));
        icon.setOnClickListener(v -> call(l -> l.onIconClick(placementId)));
        return icon;
    }

    /**
     * The placement is ignored and only init is checked, unlike the real SDK, which checks that
     * placement's readiness.
     */
    public static boolean isInteractiveReady(String placementId) {
        return inited;
    }

    public static void openInteractive(String placementId) {
        // Open and close fire together with nothing shown; the real SDK shows the page and closes
        // it when the user leaves.
        call(l -> {
            l.onInteractiveOpen(placementId);
            l.onInteractiveClose(placementId);
        });
    }

    // Each GSpace visit earns one order, held until it is paid out.
    public static void openGSpace(String placementId) {
        orders.add(new GSpaceReward.GSpaceOrder(placementId, UUID.randomUUID().toString(), System.currentTimeMillis()));
        // As with openInteractive, it opens and closes at once and shows nothing.
        call(l -> {
            l.onGSpaceOpen(placementId);
            l.onGSpaceClose(placementId);
        });
    }

    public static void queryGSpaceRewards(QueryGSpaceRewardsCallback callback) {
        List<GSpaceReward.GSpaceOrder> pending = new ArrayList<>(orders);
        new Handler(Looper.getMainLooper()).post(() -> callback.onGetGSRewards(new GSpaceReward(pending)));
    }

    public static void notifyGSPubTaskPayout(List<GSpaceReward.GSpaceOrder> paid, GSPubTaskPayoutCallback callback) {
        orders.removeAll(paid);
        new Handler(Looper.getMainLooper()).post(callback::onGSPubTaskPayoutSuccess);
    }

    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String placementId);

        void onIconLoadFailed(String placementId, Error error);

        void onIconShowFailed(String placementId, Error error);

        void onIconClick(String placementId);

        void onInteractiveOpen(String placementId);

        void onInteractiveOpenFailed(String placementId, Error error);

        void onInteractiveClose(String placementId);

        void onUserInteraction(String placementId, String action);

        void onOfferWallOpen(String placementId);

        void onOfferWallOpenFailed(String placementId, Error error);

        void onOfferWallClose(String placementId);

        void onGSpaceOpen(String placementId);

        void onGSpaceOpenFailed(String placementId, Error error);

        void onGSpaceClose(String placementId);
    }

    public interface QueryGSpaceRewardsCallback {
        void onGetGSRewards(GSpaceReward reward);

        void onGetGSRewardsError(Error error);
    }

    public interface GSPubTaskPayoutCallback {
        void onGSPubTaskPayoutSuccess();

        void onGSPubTaskPayoutError(Error error);
    }
}
