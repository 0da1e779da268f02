package galdalia.sp.tracker.internal;

import galdalia.sp.pipe.state.ProcState;
import galdalia.sp.tracker.JobTracker;

/**
 * Represents a class that monitors the state of jobs submitted to the pipe
 *
 * @param <T> the resulting type
 */
public interface JobTrackerDefinition<T> extends JobTracker<T> {

    /**
     * Records the processing state on submission.
     *
     * @param procState the submitted ProcState
     */
    void submitted(ProcState<T> procState);

    /**
     * Records the processing state when a job is started.
     *
     * @param procState the started ProcState
     */
    void started(ProcState<T> procState);

    /**
     * Records the processing state once completed.
     *
     * @param procState the completed ProcState
     */
    void completed(ProcState<T> procState);

}
