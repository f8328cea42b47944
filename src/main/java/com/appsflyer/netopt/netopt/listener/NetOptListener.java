/*
 * NetOptCtrl calls this once per delivered switch, from its dispatch.
 */
package com.appsflyer.netopt.netopt.listener;

// Told when MAX is to switch to the net-opt ad-unit set (true) or back to the normal one (false).
public interface NetOptListener {
    void onNetOptChanged(boolean enabled);
}
