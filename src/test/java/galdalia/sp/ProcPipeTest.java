/*
 * Drives SimpleProcPipe with string resources that log their cleanup into a shared event list,
 * checking cleaner order, the stage chain and result, and a forced stop.
 */
package galdalia.sp;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;

import galdalia.sp.pipe.*;
import galdalia.sp.resource.*;
import galdalia.sp.stage.*;

public class ProcPipeTest {
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final SimpleProcPipeCleaner cleaner = new SimpleProcPipeCleaner();

    /**
     * Records the value before throwing, so a failed cleanup still appears in events.
     */
    private CleanableResource resource(String value, boolean failsCleaning) {
        return new CleanableResource() {
            public Object get() {
                return value;
            }

            public void clean() throws Exception {
                events.add(value);
                if (failsCleaning)
                    throw new Exception(value);
            }
        };
    }

    private ProcSplit split(String value) {
        return new ProcSplit().put("v", resource(value, false));
    }

    /**
     * With one thread, a running job leaves later jobs waiting in the pool's queue.
     */
    private ProcPipe<Object> pipe(SplitProcStage... stages) {
        return new SimpleProcPipe<>(1, new ProcTerminator<>() {
            public Object extractFinalResult(ProcSplit last) {
                return last.get("v");
            }

            public void clean(ProcSplit last) throws Exception {
                cleaner.clean(last);
            }
        }, cleaner, stages);
    }

    @Test
    public void cleanerCleansInOrderAddedUntilTheFirstFailure() throws Exception {
        // The test expects a null split to be cleaned without an exception.
        cleaner.clean(null);
        ProcSplit split = split("x").put("b", resource("b", true)).put("a", resource("a", false));
        assertEquals("b", assertThrows(Exception.class, () -> cleaner.clean(split)).getMessage());
        // a is never cleaned because b's failure stops the cleaner.
        assertEquals(List.of("x", "b"), events);
    }

    @Test
    public void submitRunsTheStagesInOrderThenTerminates() throws Exception {
        ProcPipe<Object> pipe = pipe(last -> split(last.get("v") + "1"),
                new RunnableSplitProcStage(() -> events.add("ran")), last -> split(last.get("v") + "2"));
        assertEquals("x12", pipe.submit(split("x")).get());
        // Only x12 is cleaned: intermediate splits x and x1 are not, and the runnable stage passes
        // x1 through unchanged, as the result shows.
        assertEquals(List.of("ran", "x12"), events);
        assertTrue(pipe.tracker().queued().isEmpty() && pipe.tracker().live().isEmpty());
    }

    @Test(timeout = 9000)
    public void stopNowCancelsQueuedJobsAndInterruptsLiveOnes() throws Exception {
        ProcPipe<Object> pipe = pipe(last -> {
            Thread.sleep(60_000);
            return last;
        });
        Future<Object> live = pipe.submit(split("live"));
        // Waiting until the first job is live keeps it out of the queue, so shutdownNow interrupts
        // it instead of returning it.
        while (pipe.tracker().live().isEmpty())
            Thread.sleep(1);
        Future<Object> queued = pipe.submit(split("q1"));
        pipe.submit(new ProcSplit().put("v", resource("q2", true)));
        pipe.submit(split("q3"));
        // Cleaning q1 succeeds, q2 throws and ends the loop, so q3 is never cleaned.
        assertEquals("q2", assertThrows(RuntimeException.class, () -> pipe.stop(true, true, true)).getCause().getMessage());
        assertTrue(queued.isCancelled() && pipe.tracker().queued().isEmpty());
        assertThrows(IllegalStateException.class, () -> pipe.submit(split("late")));
        assertTrue(assertThrows(ExecutionException.class, live::get).getCause() instanceof InterruptedException);
        // The live job's cleanup runs on the worker at no fixed point among q1 and q2, so it is
        // removed by value; get above returned only after it.
        assertTrue(events.remove("live"));
        assertEquals(List.of("q1", "q2"), events);
    }
}
