package galdalia.sp.resource;

/**
 * Represents a resource that requires cleaning
 */
public interface CleanableResource {

    /**
     * Gets the resource
     *
     * @return the wrapped object
     */
    Object get();

    /**
     * Cleans the resource
     *
     * @throws Exception if an error occurs during cleaning
     */
    void clean() throws Exception;

}
