/*
 * Gson data holder for a push message: a type string, title and content maps, and an optional time
 * string, each bound to a JSON key through SerializedName.
 */
package com.quaviro.screpvp.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    @SerializedName("")
    private String type;
    @SerializedName("")
    private Map<String, String> title;
    @SerializedName("")
    private Map<String, String> content;
    @SerializedName("")
    private String time = null;

    /**
     * Gson uses this no-argument constructor, so title and content start as empty maps and stay
     * non-null unless the JSON supplies them as null or a setter passes null.
     */
    public PushMessage() {
        this.title = new HashMap<>();
        this.content = new HashMap<>();
    }

    public Map<String, String> getContent() {
        return this.content;
    }

    public String getTime() {
        return this.time;
    }

    public Map<String, String> getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setContent(Map<String, String> content) {
        this.content = content;
    }

    public void setTitle(Map<String, String> title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }


}
