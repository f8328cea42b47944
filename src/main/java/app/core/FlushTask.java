package app.core;

class FlushTask implements Runnable {
    final EventReporter2 reporter;

    FlushTask(EventReporter2 paramEventReporter) {
        this.reporter = paramEventReporter;
    }

    public void run() {
        this.reporter.requestFlush();
        this.reporter.scheduleFlush();
    }
}
