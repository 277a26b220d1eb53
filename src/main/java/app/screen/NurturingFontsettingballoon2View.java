/*
 * Analytics event without data whose getEventName always returns the same fixed string, with
 * INSTANCE as a shared object to report it with.
 */
package app.screen;

public final class NurturingFontsettingballoon2View extends AnalyticsEvent {
    public static final NurturingFontsettingballoon2View INSTANCE = new NurturingFontsettingballoon2View();

    @Override
    public String getEventName() {
        return "nurturing_fontsettingballoon2_view";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NurturingFontsettingballoon2View)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is constant to stay consistent with equals, which accepts every instance of
        // this final class.
        return -1967722826;
    }

    @Override
    public String toString() {
        return "NurturingFontsettingballoon2View";
    }
}
