/*
 * Stateless analytics event that reports one fixed string from getEventName, with INSTANCE as the
 * shared object for it.
 */
package app.screen;

public final class NurturingFontsettingballoonView extends AnalyticsEvent {
    public static final NurturingFontsettingballoonView INSTANCE = new NurturingFontsettingballoonView();

    @Override
    public String getEventName() {
        return "nurturing_fontsettingballoon_view";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final and has no state, so reaching this check with the right type means
        // the objects are equal.
        if (!(other instanceof NurturingFontsettingballoonView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1447857626;
    }

    @Override
    public String toString() {
        return "NurturingFontsettingballoonView";
    }
}
