// Stands in for the Unity player's lifecycle callback interface (Unity engine host).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
