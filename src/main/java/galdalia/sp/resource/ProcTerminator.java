package galdalia.sp.resource;

import galdalia.sp.ProcSplit;

/**
 * Represents a class that terminates the ProcPipe and provides the result
 *
 * @param <T> the resulting type
 */
public interface ProcTerminator<T> {

    /**
     * Extracts the final result from the last ProcSplit
     *
     * @param procSplit the ProcSplit to extract the result from
     * @return the final result
     */
    T extractFinalResult(ProcSplit procSplit);

    /**
     * Cleans the resources of the given ProcSplit
     *
     * @param procSplit the ProcSplit to clean
     * @throws Exception if an error occurs during cleaning
     */
    void clean(ProcSplit procSplit) throws Exception;

}
