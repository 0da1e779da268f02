package galdalia.sp.stage;

import galdalia.sp.ProcSplit;

/**
 * A basic SplitProcStage implementation that wraps a Runnable<br/>
 * The ProcSplit's resources will be passed on unaltered
 */
public class RunnableSplitProcStage implements SplitProcStage {
    private final Runnable runnable;

    public RunnableSplitProcStage(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public ProcSplit run(ProcSplit last) {
        // Side effects only; the same split object passes on to the next stage.
        runnable.run();
        return last;
    }
}
