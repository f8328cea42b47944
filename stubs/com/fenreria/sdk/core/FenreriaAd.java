// Stand-in for the Fenreria ad SDK: an ad as handed to the callbacks.
package com.fenreria.sdk.core;

public interface FenreriaAd {
    String getUnitId();
}
