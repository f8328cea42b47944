package app.core;

import payload.JsonPayload;

/**
 * A queued event: its key, payload, sequence number once sent and send count
 */
class TrackedItem {
    private final String key;
    private final JsonPayload callback;
    private final long createTime = System.currentTimeMillis();
    private long timestamp;
    private int count;

    TrackedItem(String key, JsonPayload data) {
        this.key = key;
        this.callback = data;
    }

    String getKey() {
        return key;
    }

    JsonPayload getCallback() {
        return callback;
    }

    long getCreateTime() {
        return createTime;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long seq) {
        timestamp = seq;
    }

    int getCount() {
        return count;
    }

    void setCount(int count) {
        this.count = count;
    }
}
