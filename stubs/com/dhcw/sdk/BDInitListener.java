// Stand-in for the dhcw BDAdvance ad SDK: SDK init callback.
package com.dhcw.sdk;

public interface BDInitListener {
    void onSuccess();

    void onError(int code, String msg);
}
