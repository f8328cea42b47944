package com.quaviro.screpvp;

final class ShareTimeoutTask implements Runnable {
  @Override
  public void run() {
    ShareHelper.shareFinished = true;
  }
}
