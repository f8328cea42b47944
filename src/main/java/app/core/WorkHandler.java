package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkHandler extends Handler {
    final ReportTracker reporter;

    WorkHandler(ReportTracker reporter2, Looper paramLooper) {
        super(paramLooper);
        this.reporter = reporter2;
    }

    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        if (paramMessage.what == 1)
            this.reporter.flush();
    }
}
