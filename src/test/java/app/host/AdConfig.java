/*
 * A static test helper. supply writes the extras and then runs the ad start-up again against the
 * game activity already running; extras only writes them.
 */
package app.host;

import android.app.Activity;
import android.view.ViewGroup;

import com.appsflyer.ad.AdsFacade;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import config.RemoteConfig;
import core.AppGlobals;

/**
 * The ad config a test supplies: with hidden keys RemoteConfig has no extras from the start, so the start skips
 * the ad set-up. This puts the extras in RemoteConfig's store and re-runs that set-up as the start does:
 * AdsFacade.init (from App) and ad.bridge.AdManager.init with the Unity player view (from UnityPlayerActivity).
 * Their keys are hidden strings ("") except the icon SDKs' own; ad units are cached by id, so give a fresh one.
 * The stand-in ads load when the main looper next runs (Start.idle()).
 */
public final class AdConfig {
    private AdConfig() {
    }

    public static void supply(Map<String, String> extras) throws Exception {
        extras(extras);
        AdsFacade.getInstance().init(RuntimeEnvironment.getApplication());
        // AppGlobals.activity must already hold a started game, or findViewById throws
        // NullPointerException. The first child of the content view is passed as the player view.
        Activity game = AppGlobals.activity;
        ViewGroup content = game.findViewById(android.R.id.content);
        ad.bridge.AdManager.getInstance().init(game, (ViewGroup) content.getChildAt(0));
    }

    /** Puts the extras into RemoteConfig's store, as a saved config would. */
    public static void extras(Map<String, String> extras) throws Exception {
        // Reflection reaches the private store field and its setExtras method, so renaming either
        // fails here with NoSuchFieldException or NoSuchMethodException. getMethod finds only
        // public methods, and setAccessible is still needed when the store's class is not public.
        Field field = RemoteConfig.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(RemoteConfig.getInstance());
        Method setter = store.getClass().getMethod("setExtras", Map.class);
        setter.setAccessible(true);
        setter.invoke(store, extras);
    }
}
