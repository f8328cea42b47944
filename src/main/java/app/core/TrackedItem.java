/*
 * Holds one queued event: its key and payload, the creation time taken at construction, and the
 * mutable seq and count fields that the senders fill in.
 */
package app.core;

import payload.JsonPayload;

/**
 * A queued event: its key, payload, sequence number once sent and send count
 */
class TrackedItem {
    private final String key;
    private final JsonPayload payload;
    /**
     * The time is set once at construction, so a batch retried later still carries the original
     * time.
     */
    private final long createTime = System.currentTimeMillis();
    private long seq;
    private int count;

    TrackedItem(String key, JsonPayload data) {
        this.key = key;
        this.payload = data;
    }

    String getKey() {
        return key;
    }

    JsonPayload getPayload() {
        return payload;
    }

    long getCreateTime() {
        return createTime;
    }

    long getSeq() {
        return seq;
    }

    void setSeq(long seq) {
        this.seq = seq;
    }

    int getCount() {
        return count;
    }

    void setCount(int count) {
        this.count = count;
    }
}
