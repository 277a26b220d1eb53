/*
 * Singleton analytics event named "terms_show". Equality is by class, and one fixed hash code
 * keeps hashing consistent with it.
 */
package app.screen;

public final class TermsShow extends AnalyticsEvent {
    public static final TermsShow INSTANCE = new TermsShow();

    @Override
    public final String getEventName() {
        return "terms_show";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TermsShow);
    }

    @Override
    public final int hashCode() {
        return -2108370373;
    }

    @Override
    public final String toString() {
        return "TermsShow";
    }
}
