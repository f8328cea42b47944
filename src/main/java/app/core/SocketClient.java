/*
 * Buffers events in a shared list and sends them as one JSON POST from its own handler thread.
 * enqueue adds each event under the list's lock and requests a flush on every tenth call or when
 * syncSend is set. The lifecycle hooks, syncNow, flushPending and shutdown also request one. A
 * batch whose POST answers null goes back to the front of the queue. Nothing is sent while
 * setForeground(false) holds or while the URL pref is empty.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.appsflyer.independent.SdkContext;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.attribution.Prefs;
import app.net.HttpUtil;
import payload.JsonPayload;

/**
 * Tracker used while no report key is set: queues events and posts them in JSON batches
 * to the URL held in its setting; a batch that fails goes back to the queue
 */
class SocketClient implements Tracker {
    static final String URL_KEY = "socket_client_url";
    /**
     * The list is guarded by its own monitor, because enqueue runs on the caller's thread while
     * flush runs on the handler thread.
     */
    private final List<TrackedItem> pendingEvents = new LinkedList<TrackedItem>();
    private final Context mContext = SdkContext.getContext();
    private final Handler handler;
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };
    private boolean enabled = true;
    private int eventCount = 0;

    SocketClient() {
        HandlerThread thread = new HandlerThread("SocketClient");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private void flush() {
        String url = Prefs.getString(mContext, URL_KEY, "");
        // Queued events stay queued while sending is disabled or no URL is set. They go out on the
        // next flush after both conditions are met.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        List<TrackedItem> events;
        synchronized (pendingEvents) {
            if (pendingEvents.isEmpty()) {
                return;
            }
            // The queue is copied and then cleared under the lock, so events enqueued during the
            // HTTP call land in the emptied list and are not sent twice.
            events = new LinkedList<TrackedItem>(pendingEvents);
            pendingEvents.clear();
        }
        String res = null;
        try {
            JSONArray array = new JSONArray();
            for (TrackedItem item : events) {
                item.setCount(item.getCount() + 1);
                array.put(new JSONObject().put("key", item.getKey()).put("createTime", item.getCreateTime())
                        .put("data", item.getPayload().toJSONObject()));
            }
            JSONObject body = new JSONObject().put("uid", SessionPrefs.getUid()).put("events", array);
            res = HttpUtil.postForBody(url, body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (res == null) {
            synchronized (pendingEvents) {
                // Re-inserting at index 0 keeps the order: if batch [a,b] fails and c was enqueued
                // meanwhile, the queue becomes [a,b,c].
                pendingEvents.addAll(0, events);
            }
        }
    }

    private void requestFlush() {
        // Removing before posting keeps at most one flush pending, so ten quick requests still
        // post only one run.
        handler.removeCallbacks(flushRunnable);
        handler.post(flushRunnable);
    }

    @Override
    public void enqueue(String type, JsonPayload data, boolean syncSend) {
        eventCount += 1;
        synchronized (pendingEvents) {
            pendingEvents.add(new TrackedItem(type, data));
        }
        if (eventCount >= 10 || syncSend) {
            eventCount = 0;
            requestFlush();
        }
    }

    @Override
    public void setForeground(boolean isForeground) {
        enabled = isForeground;
        if (enabled) {
            requestFlush();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        requestFlush();
    }

    @Override
    public void syncNow() {
        requestFlush();
    }

    @Override
    public void flushPending() {
        requestFlush();
    }

    @Override
    public void shutdown() {
        requestFlush();
    }
}
