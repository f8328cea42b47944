/*
 * Handler on the given looper that passes flush messages to the tracker.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkHandler extends Handler {
    final ReportTracker reporter;

    WorkHandler(ReportTracker reporter, Looper looper) {
        super(looper);
        this.reporter = reporter;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only code 1 triggers a flush; other messages do nothing.
        if (msg.what == 1)
            this.reporter.flush();
    }
}
