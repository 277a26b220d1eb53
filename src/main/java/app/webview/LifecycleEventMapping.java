/*
 * At class load, builds a table indexed by y5.n_2 ordinal that maps ON_RESUME to 1, ON_PAUSE to 2
 * and ON_DESTROY to 3, with every other ordinal left at 0.
 */
package app.webview;

public abstract class LifecycleEventMapping
{
    // switch case numbers for the handled lifecycle events
    public static final int[] LIFECYCLE_EVENT_CASES;

    static {
        int[] cases = new int[y5.n_2.values().length];
        // Each store has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only that entry at 0 and the other mappings are still filled.
        try {
            cases[y5.n_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[y5.n_2.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[y5.n_2.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        LIFECYCLE_EVENT_CASES = cases;
    }
}
