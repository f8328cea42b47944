/*
 * Holds a receiving method name, given at construction, alongside one fixed log tag that every
 * instance returns.
 */
package app.diagnostics;

public class CallbackInfo {
    private final static String LOG_TAG = "UnityAds";

    private String _receivingMethodName = null;

    public CallbackInfo(String receivingMethodName) {
        _receivingMethodName = receivingMethodName;
    }

    public String getLogTag() {
        return LOG_TAG;
    }

    public String getReceivingMethodName() {
        return _receivingMethodName;
    }
}
