/*
 * Backend contract that AnalyticsFacade forwards to: sync-flagged record enqueueing, lifecycle
 * hooks, flushing and shutdown.
 */
package app.core;

import payload.JsonPayload;

public interface Tracker {

    void enqueue(String type, JsonPayload data, boolean syncSend);

    void setForeground(boolean isForeground);

    void onResume();

    void onPause();

    void syncNow();

    void flushPending();

    void shutdown();

}
