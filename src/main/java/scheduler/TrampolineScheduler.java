package scheduler;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes tasks on the current thread either immediately
 * or with delay, sleeping if needed.
 */
public final class TrampolineScheduler extends Scheduler {

    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    TrampolineScheduler() { }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    @NonNull
    public Scheduler.Worker createWorker() {
        return new Worker();
    }

    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run, long delayTime, TimeUnit unit) {
        try {
            unit.sleep(delayTime);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Runnable that waits until the given execution time before running
     * the given {@link Runnable} instance.
     */
    static final class DelayedRunnable implements Runnable {
        private final Runnable run;
        private final Worker worker;
        private final long execTime;

        /**
         * Constructs a delayed runnable with the given {@link Runnable} delegate and
         * execution time.
         *
         * @param run       the runnable delegate
         * @param worker    the worker instance
         * @param execTime  the execution time in milliseconds
         */
        DelayedRunnable(Runnable run, Worker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (worker.disposed) {
                return;
            }

            long now = worker.now(TimeUnit.MILLISECONDS);
            if (execTime > now) {
                try {
                    Thread.sleep(execTime - now);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(ex);
                    return;
                }
            }

            if (!worker.disposed) {
                run.run();
            }
        }
    }

    /**
     * Holds a Runnable instance along with its execution time in
     * milliseconds and a counter value representing the original submission order.
     */
    static final class TimedRunnable implements Comparable<TimedRunnable> {
        /**
         * The execution time of the task in milliseconds.
         */
        final long execTime;

        /**
         * The actual Runnable to execute.
         */
        final Runnable run;

        volatile boolean disposed;

        final int count;

        TimedRunnable(Runnable run, Long execTime, int count) {
            this.run = run;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            int timeCmp = ObjectHelper.compare(execTime, o.execTime);
            return timeCmp == 0 ? ObjectHelper.compare(count, o.count) : timeCmp;
        }
    }

    /**
     * Worker that runs its queued tasks on the calling thread, ordered by
     * execution time and submission order.
     */
    static final class Worker extends Scheduler.Worker implements Disposable {
        volatile boolean disposed;

        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        private final AtomicInteger wip = new AtomicInteger();

        final AtomicInteger sequence = new AtomicInteger();

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(action, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                while (!disposed) {
                    TimedRunnable timedAction = queue.poll();
                    if (timedAction == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }

                    if (!timedAction.disposed) {
                        timedAction.run.run();
                    }
                }
                queue.clear();
                return EmptyDisposable.INSTANCE;
            } else {
                return Disposables.fromRunnable(new DisposeTask(timedRunnable));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);

            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        final class DisposeTask implements Runnable {
            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }
}
