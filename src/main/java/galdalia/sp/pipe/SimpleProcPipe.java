/*
 * Runs each submitted job through the stages in turn on a fixed thread pool, replacing the job's
 * ProcSplit with each stage's output, then asks the terminator for the result and to clean the
 * last split. A ProcState carries the current split and the Future, and the tracker follows it
 * from queued to live to done. A throw from a stage or the terminator makes the cleaner clean
 * whatever split the job holds then.
 */
package galdalia.sp.pipe;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import galdalia.sp.ProcSplit;
import galdalia.sp.pipe.state.ProcState;
import galdalia.sp.resource.ProcPipeCleaner;
import galdalia.sp.resource.ProcTerminator;
import galdalia.sp.stage.SplitProcStage;
import galdalia.sp.tracker.JobTracker;
import galdalia.sp.tracker.internal.SimpleJobTracker;

/**
 * A simple implementation of ProcPipe that runs each job through the stages on a fixed pool of threads
 *
 * @param <T> the resulting type
 */
public class SimpleProcPipe<T> implements ProcPipe<T> {
    private final ExecutorService executor;
    private final ProcTerminator<T> terminator;
    private final ProcPipeCleaner cleaner;
    private final SplitProcStage[] stages;
    private final SimpleJobTracker<T> tracker = new SimpleJobTracker<>();

    public SimpleProcPipe(int threads, ProcTerminator<T> terminator, ProcPipeCleaner cleaner, SplitProcStage... stages) {
        this.executor = Executors.newFixedThreadPool(threads);
        this.terminator = terminator;
        this.cleaner = cleaner;
        this.stages = stages;
    }

    @Override
    public Future<T> submit(ProcSplit initial) {
        if (isStopped())
            throw new IllegalStateException("The pipe is stopped");
        ProcState<T> state = new ProcState<>(initial);
        // Because completed runs in finally inside the task, get() returns only after the job has
        // left the tracker.
        FutureTask<T> task = new FutureTask<>(() -> {
            tracker.started(state);
            try {
                for (SplitProcStage stage : stages)
                    state.setSplit(stage.run(state.getSplit()));
                T result = terminator.extractFinalResult(state.getSplit());
                terminator.clean(state.getSplit());
                return result;
            } catch (Exception e) {
                // Cleans only the split current at the failure; splits earlier stages replaced are
                // not cleaned here.
                cleaner.clean(state.getSplit());
                throw e;
            } finally {
                tracker.completed(state);
            }
        });
        // The Future is set and the job queued in the tracker before execute, so a worker cannot
        // call started ahead of submitted, and stop can match this FutureTask against what
        // shutdownNow returns.
        state.setFuture(task);
        tracker.submitted(state);
        executor.execute(task);
        return task;
    }

    @Override
    public boolean isStopped() {
        return executor.isShutdown();
    }

    @Override
    public void stop(boolean now, boolean clean, boolean throwExceptionNow) {
        if (!now) {
            executor.shutdown();
            return;
        }
        List<Runnable> neverRun = executor.shutdownNow();
        List<ProcState<T>> cancelled = tracker.queued();
        // Keeps only jobs the pool handed back unrun; a job a worker already took is left to run
        // its own path and cleanup.
        cancelled.removeIf(state -> !neverRun.contains(state.getFuture()));
        for (ProcState<T> state : cancelled) {
            state.getFuture().cancel(false);
            tracker.completed(state);
        }
        if (clean)
            for (ProcState<T> state : cancelled)
                try {
                    cleaner.clean(state.getSplit());
                } catch (Exception e) {
                    if (throwExceptionNow)
                        throw new RuntimeException(e);
                }
    }

    @Override
    public JobTracker<T> tracker() {
        return tracker;
    }
}
