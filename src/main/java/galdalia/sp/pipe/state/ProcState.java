package galdalia.sp.pipe.state;

import java.util.concurrent.Future;

import galdalia.sp.ProcSplit;

/**
 * Represents the state of a job submitted to the pipe
 *
 * @param <T> the resulting type
 */
public class ProcState<T> {
    private ProcSplit split;
    private Future<T> future;

    public ProcState(ProcSplit split) {
        this.split = split;
    }

    /**
     * Gets the current ProcSplit
     *
     * @return the current ProcSplit
     */
    public ProcSplit getSplit() {
        return split;
    }

    public void setSplit(ProcSplit split) {
        this.split = split;
    }

    /**
     * Gets the Future of the final result
     *
     * @return the Future
     */
    public Future<T> getFuture() {
        return future;
    }

    public void setFuture(Future<T> future) {
        this.future = future;
    }
}
