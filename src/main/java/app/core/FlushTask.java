/*
 * Runnable that requests a flush from the tracker, then schedules the following one.
 */
package app.core;

class FlushTask implements Runnable {
    final ReportTracker reporter;

    FlushTask(ReportTracker reporter) {
        this.reporter = reporter;
    }

    public void run() {
        this.reporter.requestFlush();
        this.reporter.scheduleFlush();
    }
}
