package galdalia.sp.tracker;

import java.util.List;
import java.util.Set;

import galdalia.sp.pipe.state.ProcState;

/**
 * Represents a class that monitors the state of jobs submitted to the pipe
 *
 * @param <T> the resulting type
 */
public interface JobTracker<T> {

    /**
     * Gets a list of all queued jobs
     *
     * @return the queued jobs
     */
    List<ProcState<T>> queued();

    /**
     * Gets a set of all live jobs
     *
     * @return the live jobs
     */
    Set<ProcState<T>> live();

}
