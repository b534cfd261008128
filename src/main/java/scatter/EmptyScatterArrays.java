/*
 * Holds a single shared zero-length Object array for reuse.
 */
package scatter;

public abstract class EmptyScatterArrays {
    public static final Object[] emptyArray = new Object[0];
}
