package galdalia.sp.pipe;

import java.util.concurrent.Future;

import galdalia.sp.ProcSplit;
import galdalia.sp.tracker.JobTracker;

/**
 * Represents a container that creates a pipe of resources and stages
 *
 * @param <T> the resulting type
 */
public interface ProcPipe<T> {

    /**
     * Submits a job to the pipe
     *
     * @param initial the initial ProcSplit
     * @return a Future for the final result
     * @throws IllegalStateException if the job cannot be submitted
     */
    Future<T> submit(ProcSplit initial) throws IllegalStateException;

    /**
     * Gets whether the pipe has been stopped
     *
     * @return whether the pipe has been stopped
     */
    boolean isStopped();

    /**
     * Stops the ProcPipe
     *
     * @param now               whether the pipe should stop immediately
     * @param clean             whether resources should be cleaned
     * @param throwExceptionNow whether termination exceptions should be thrown
     */
    void stop(boolean now, boolean clean, boolean throwExceptionNow);

    /**
     * Gets a JobTracker to monitor the submitted jobs
     *
     * @return the job tracker
     */
    JobTracker<T> tracker();

}
