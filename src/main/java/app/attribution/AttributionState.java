/*
 * Acts as a process-wide static store for the Application and an attribution parameter map.
 * Supplying a non-empty map also reports a session start to SessionCounter.
 */
package app.attribution;

import app.crypto.XorCipher;
import android.app.Application;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AttributionState {
    /**
     * setParams replaces this map by reference, so callers share the very instance they passed in.
     */
    private static Map<String, String> params = new HashMap<>();
    private static Set<String> paramKeys = new HashSet<>();
    private static Application context;
    public static Application getContext() {
        return context;
    }
    public static void init(Application applicationContext) {
        context = applicationContext;
    }
    /**
     * A null map is ignored and the previous map is kept. An empty map replaces the previous one
     * but does not count a session.
     */
    public static void setParams(Map<String, String> params) {
        if (params != null) {
            AttributionState.params = params;
            if (!params.isEmpty()) {
                SessionCounter.getInstance().onSessionStart();
            }
        }
    }
    /**
     * Removes every occurrence of the string produced by XorCipher from the key.
     */
    public static String stripKey(String key) {
        return key.replace(XorCipher.xorToString(new byte[]{}, ""), "");
    }
    public static Map<String, String> getParams() {
        return params;
    }
    /**
     * paramKeys starts empty, and nothing here adds to it.
     */
    public static Set<String> getParamKeys() {
        return paramKeys;
    }
}
