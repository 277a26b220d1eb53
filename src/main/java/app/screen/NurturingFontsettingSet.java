/*
 * Analytics event that carries an int number; the constructor fixes the name as
 * nurturing_fontsetting_set_ plus number, so 2 gives nurturing_fontsetting_set_2, and getEventName
 * returns it.
 */
package app.screen;


public final class NurturingFontsettingSet extends AnalyticsEvent {
    public final String key;
    public final int number;

    public NurturingFontsettingSet(int i) {
        this.number = i;
        this.key = "nurturing_fontsetting_set_" + this.number;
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
        // Equal only to another NurturingFontsettingSet with the same number; hashCode returns
        // number itself to match.
        return (obj instanceof NurturingFontsettingSet) && this.number == ((NurturingFontsettingSet) obj).number;
    }

    @Override
    public final int hashCode() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "NurturingFontsettingSet(number=" + this.number + ")";
    }
}
