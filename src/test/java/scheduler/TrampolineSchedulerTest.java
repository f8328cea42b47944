/*
 * Expects work scheduled inside a running task to wait for it, and the queue to run by due time,
 * so B beats the 200 ms C. The outer call must drain the whole queue before returning, so D comes
 * last.
 */
package scheduler;

import static org.junit.Assert.assertEquals;

import io.reactivex.Scheduler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TrampolineSchedulerTest {
    @Test
    public void nestedWorkRunsInOrderOnCallingThread() {
        List<String> log = new ArrayList<>();
        Scheduler.Worker w = TrampolineScheduler.getInstance().createWorker();
        w.schedule(() -> {
            log.add("A");
            w.schedule(() -> log.add("C"), 200, TimeUnit.MILLISECONDS);
            w.schedule(() -> log.add("B"));
            log.add("A2");
        });
        w.schedule(() -> log.add("D"));
        assertEquals(Arrays.asList("A", "A2", "B", "C", "D"), log);
    }
}
