package galdalia.sp.resource;

import galdalia.sp.ProcSplit;

/**
 * A simple implementation of ProcPipeCleaner that cleans each named resource of the given ProcSplit
 */
public class SimpleProcPipeCleaner implements ProcPipeCleaner {


    /**
     * Cleans each named resource of the given ProcSplit
     *
     * @param last the ProcSplit to clean, may be null
     * @throws Exception if an error occurs during cleaning
     */
    @Override
    public void clean(ProcSplit last) throws Exception {
        // Null splits are ignored; resources are cleaned in listed order, and the first failure
        // aborts the rest.
        if (last != null)
            for (String name : last.getResourceNames())
                last.clean(name);
    }
}
