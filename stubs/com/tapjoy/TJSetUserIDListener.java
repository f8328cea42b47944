// Stands in for the Tapjoy 12 SDK's set-user-id callback.
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String error);
}
