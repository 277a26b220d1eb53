/*
 * Stateless analytics event with a constant name from getEventName and a shared static INSTANCE.
 */
package app.screen;

public final class LinkAreaTerms extends AnalyticsEvent {
    public static final LinkAreaTerms INSTANCE = new LinkAreaTerms();

    @Override
    public String getEventName() {
        return "linkarea_terms";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type matters for equality, because the final class has no fields.
        if (!(other instanceof LinkAreaTerms)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 536253367;
    }

    @Override
    public String toString() {
        return "LinkAreaTerms";
    }
}
