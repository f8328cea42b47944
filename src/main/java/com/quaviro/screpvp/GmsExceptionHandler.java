/*
 * Wraps the previous uncaught-exception handler, letting App.isGMSException decide whether a crash
 * is absorbed or passed on.
 */
package com.quaviro.screpvp;

class GmsExceptionHandler implements Thread.UncaughtExceptionHandler {
    final Thread.UncaughtExceptionHandler defaultHandler;
    final App app;
    GmsExceptionHandler(App app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // When isGMSException returns true, defaultHandler is not called, so the exception goes no
        // further.
        if (!app.isGMSException(thread, ex)) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
