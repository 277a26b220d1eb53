/*
 * Analytics event keyed by an int: the constructor builds the name once as
 * nurturing_fontsetting_view_ plus number, so 5 yields nurturing_fontsetting_view_5, and
 * getEventName returns that string.
 */
package app.screen;


public final class NurturingFontsettingView extends AnalyticsEvent {
    public final String key;
    public final int number;

    public NurturingFontsettingView(int i) {
        this.number = i;
        this.key = "nurturing_fontsetting_view_" + this.number;
    }

    @Override
    public final String getEventName() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events are equal when their numbers match, and hashCode uses the number directly,
        // keeping the two consistent.
        return (obj instanceof NurturingFontsettingView) && this.number == ((NurturingFontsettingView) obj).number;
    }

    @Override
    public final int hashCode() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "NurturingFontsettingView(number=" + this.number + ")";
    }
}
