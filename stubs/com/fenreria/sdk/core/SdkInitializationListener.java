// Stand-in for the Fenreria ad SDK: init callback.
package com.fenreria.sdk.core;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
