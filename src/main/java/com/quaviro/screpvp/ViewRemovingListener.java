package com.quaviro.screpvp;

import android.animation.Animator;
import android.view.ViewGroup;

class ViewRemovingListener implements Animator.AnimatorListener {
  final LoadingOverlay loadingOverlay;

  ViewRemovingListener(LoadingOverlay loadingOverlay) {
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (loadingOverlay.overlayView != null && loadingOverlay.overlayView.getParent() != null) {
      ((ViewGroup) loadingOverlay.overlayView.getParent()).removeView(loadingOverlay.overlayView);
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
