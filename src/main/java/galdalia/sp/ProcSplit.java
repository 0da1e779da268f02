package galdalia.sp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import galdalia.sp.resource.CleanableResource;

/**
 * Holds the named resources that one stage of the ProcPipe hands to the next
 */
public class ProcSplit {
    private final Map<String, CleanableResource> resources = new LinkedHashMap<>();

    /**
     * Adds a named resource
     *
     * @param name     the resource name
     * @param resource the resource
     * @return this ProcSplit
     */
    public ProcSplit put(String name, CleanableResource resource) {
        resources.put(name, resource);
        return this;
    }

    /**
     * Gets the object wrapped by a named resource
     *
     * @param name the resource name
     * @return the wrapped object
     */
    public Object get(String name) {
        return resources.get(name).get();
    }

    /**
     * Gets the resource names in the order they were added
     *
     * @return the resource names
     */
    public List<String> getResourceNames() {
        return List.copyOf(resources.keySet());
    }

    /**
     * Cleans a named resource
     *
     * @param name the resource name
     * @throws Exception if an error occurs during cleaning
     */
    public void clean(String name) throws Exception {
        resources.get(name).clean();
    }
}
