/*
 * Holds one static array of two fixed int values, shared by every reader.
 */
package navigation;

public abstract class NavigationIds {
    public static final int[] ids = {2130969663, 2130969991};
}
