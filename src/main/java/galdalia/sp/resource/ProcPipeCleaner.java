package galdalia.sp.resource;

import galdalia.sp.ProcSplit;

/**
 * Represents a class that cleans resources of a ProcSplit
 */
public interface ProcPipeCleaner {

    /**
     * Cleans the resources of the given ProcSplit
     *
     * @param procSplit the ProcSplit to clean
     * @throws Exception if an error occurs during cleaning
     */
    void clean(ProcSplit procSplit) throws Exception;

}
