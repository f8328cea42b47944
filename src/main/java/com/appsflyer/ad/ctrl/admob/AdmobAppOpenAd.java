/*
 * Loads and shows a full-screen app open ad each time the app as a whole comes to the foreground.
 * The constructor registers the object for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers it as a process lifecycle
 * observer, whose ON_START event calls showAdIfAvailable. That method shows a loaded ad on
 * currentActivity, or else calls fetchAd, whose load callback stores the result in appOpenAd. The
 * show callback clears appOpenAd and isShowingAd on dismissal and fetches again, and recycle
 * undoes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.core.AnalyticsFacade;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private Activity currentActivity;
    private static String TAG = "";
    String adUnitId = "";
    /**
     * Set by the load callback on success and nulled by the show callback on dismissal, so
     * non-null means a loaded ad that has not yet been dismissed.
     */
    AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /** Keep track of the application context. */
    private final Application myApplication;

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }

    public AdmobAppOpenAd(Application myApplication, String unitId) {
        adUnitId = unitId;
        this.myApplication = myApplication;
        // An activity already in the foreground at this point stays unknown until it is started or
        // resumed again.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The lifecycle library brings a newly added observer up to the current state, so a
        // process that has already started still delivers ON_START to onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    /** Request an ad. */
    public void fetchAd() {
        if (myApplication == null){
            return;
        }
        if (!TextUtils.isEmpty(adUnitId)
                && !TextUtils.equals(adUnitId, XorCipher.xorToString(new byte[]{}, ""))){
            // This needs both an ad and an activity, so an ad held while no activity is known gets
            // replaced by a fresh load.
            if (isAdAvailable()) {
                return;
            }
            loadCallback = new AdmobAppOpenAdLoadCallback(this);
            AdRequest request = getAdRequest();
            // The load is asynchronous and its result arrives through loadCallback. A failed load
            // leaves appOpenAd null until the next fetch.
            AppOpenAd.load(
                    myApplication, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }


    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && currentActivity != null;
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying some other activity keeps the
        // foreground reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        try {
            // isShowingAd is shared by all instances and is true between the show and dismiss
            // callbacks, which blocks a second show while one ad is on screen.
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, XorCipher.xorToString(new byte[]{}, ""));

                AdmobAppOpenAdShowCallback fullScreenContentCallback =
                        new AdmobAppOpenAdShowCallback(this);

                // The callback is attached before show so that the show and dismiss events reach
                // this object.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, XorCipher.xorToString(new byte[]{}, ""));
                // On the first foreground after launch appOpenAd is null, so this starts a load
                // and the ad appears at a later ON_START.
                fetchAd();
            }
        } catch (Exception e){

        }


    }

    static boolean isShowingAd = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    /**
     * This method carries no lifecycle annotation, so the adapter never calls it.
     */
    public void onAppForegrounded() {
        Log.d(TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    /** Constructs a request for an App Open Ad. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    final void logAd(String eventCategory, String eventAction, String eventId, String eventLabel, String eventContext, double eventValue, String currency, String level, String placement, String outcomeText){
        AnalyticsFacade.logAd( eventCategory,
                 eventAction,
                 eventId,
                 eventLabel,
                 eventContext,
                 eventValue,
                 currency,
                 level,
                 placement,
                 outcomeText
                 );
    }

    /**
     * Empty or unchanged ids are ignored, and a new id only affects the next fetchAd; an ad that
     * is already loaded stays.
     */
    public void updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)){
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(unitId, adUnitId)){
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        adUnitId = unitId;
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    public void recycle() {
        // Clearing the id first makes any later fetchAd a no-op, even on the early return.
        adUnitId = "";
        if (myApplication == null){
            return;
        }
        myApplication.unregisterActivityLifecycleCallbacks(this);
        try {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        } catch (Exception e) {
        }
    }
}
