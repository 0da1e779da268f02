/*
 * Records which jobs wait and which run, with every method holding the same lock.
 */
package galdalia.sp.tracker.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import galdalia.sp.pipe.state.ProcState;

/**
 * A simple thread-safe implementation of JobTrackerDefinition
 *
 * @param <T> the resulting type
 */
public class SimpleJobTracker<T> implements JobTrackerDefinition<T> {
    /**
     * Kept in submission order, which stop follows when cleaning cancelled jobs.
     */
    private final List<ProcState<T>> queued = new ArrayList<>();
    private final Set<ProcState<T>> live = new HashSet<>();

    @Override
    public synchronized void submitted(ProcState<T> procState) {
        queued.add(procState);
    }

    @Override
    public synchronized void started(ProcState<T> procState) {
        queued.remove(procState);
        live.add(procState);
    }

    /**
     * Removes from both, so it serves a job that ran and one cancelled before starting.
     */
    @Override
    public synchronized void completed(ProcState<T> procState) {
        queued.remove(procState);
        live.remove(procState);
    }

    /**
     * A copy, so callers such as stop can filter it without touching the tracker.
     */
    @Override
    public synchronized List<ProcState<T>> queued() {
        return new ArrayList<>(queued);
    }

    @Override
    public synchronized Set<ProcState<T>> live() {
        return new HashSet<>(live);
    }
}
