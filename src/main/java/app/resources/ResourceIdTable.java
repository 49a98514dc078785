/*
 * Holds a static array containing a single integer resource id.
 */
package app.resources;

public abstract class ResourceIdTable {

    public static final int[] resourceIds = new int[] {
        2130904152,
    };
}
