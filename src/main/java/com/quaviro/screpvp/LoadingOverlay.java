/*
 * Builds a full-screen loading screen in code: a background image, a title image at top centre and
 * a progress bar at the bottom. It is kept as a lazily created singleton. show builds a fresh view
 * tree and adds it to a given FrameLayout. fadeOut animates that view to transparent over 500 ms
 * and leaves removal to ViewRemovingListener. show must run before fadeOut, otherwise fadeOut does
 * nothing.
 */
package com.quaviro.screpvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay {
    /**
     * The view most recently added by show; fadeOut only acts on this one.
     */
    View overlayView;
    /**
     * The static singleton holds a View tied to an Activity context, which is what the lint
     * suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;


    /**
     * Returns a RelativeLayout filling its parent. Children draw in the order added, so the
     * progress bar sits above the title, which sits above the background.
     */
    private View buildLayout(Activity cxt){
        // 创建一个RelativeLayout，这是容器
        RelativeLayout container = new RelativeLayout(cxt);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setBackgroundResource(R.drawable.cyb1);

        // 创建一个ImageView，用于背景图片
        ImageView background = new ImageView(cxt);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setBackgroundResource(R.drawable.cyb1);
        background.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(background);

        ImageView logo = new ImageView(cxt);
        logo.setImageResource(R.drawable.title);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        logo.setLayoutParams(lp);
        container.addView(logo);

        ProgressBar progressBar = new ProgressBar(cxt);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 0x10 is 16, and layout margins are raw pixels, not dp.
        lp2.bottomMargin = 0x10;
        progressBar.setLayoutParams(lp2);
        container.addView(progressBar);

        return container;
    }

    /**
     * Creates the overlay on the first call and returns that same instance on every later call.
     */
    public static LoadingOverlay getInstance(){
        if (instance == null){
            instance = new LoadingOverlay();
        }
        return instance;
    }

    public void fadeOut(){
        // Returns when show was never called or the view is already detached, so a second fadeOut
        // is harmless.
        if (overlayView == null || overlayView.getParent() == null){
            return;
        }

        // The listener receives this overlay so it can remove the view once the alpha reaches 0.
        overlayView.animate().alpha(0.0f).setDuration(500L).setListener(new ViewRemovingListener(this)).start();
    }

    public void show(Activity cxt, FrameLayout fl){
        overlayView = buildLayout(cxt);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        fl.addView(overlayView, params);
    }
}
