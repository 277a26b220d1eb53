/*
 * Field-free analytics event: getEventName returns a single constant name, and INSTANCE gives a
 * shared object for reporting it.
 */
package app.screen;

public final class NurturingFontsettingballoonClose extends AnalyticsEvent {
    /**
     * More instances can come from the implicit constructor, but equals and the constant hashCode
     * treat them all alike.
     */
    public static final NurturingFontsettingballoonClose INSTANCE = new NurturingFontsettingballoonClose();

    @Override
    public String getEventName() {
        return "nurturing_fontsettingballoon_close";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NurturingFontsettingballoonClose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1951361385;
    }

    @Override
    public String toString() {
        return "NurturingFontsettingballoonClose";
    }
}
