package galdalia.sp.stage;

import galdalia.sp.ProcSplit;

/**
 * Represents a stage in the ProcPipe
 */
public interface SplitProcStage {

    /**
     * Processes the SplitProcStage
     *
     * @param last the ProcSplit from the last stage in the pipeline
     * @return the ProcSplit for the next stage in the pipeline
     * @throws Exception if an error occurs during processing
     */
    ProcSplit run(ProcSplit last) throws Exception;

}
