package app.core;

class FlushTask implements Runnable {
    final ReportTracker reporter;

    FlushTask(ReportTracker paramEventReporter) {
        this.reporter = paramEventReporter;
    }

    public void run() {
        this.reporter.requestFlush();
        this.reporter.scheduleFlush();
    }
}
