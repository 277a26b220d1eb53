package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "terms_agree".
 */
public final class TermsAgree extends AnalyticsEvent {
    public static final TermsAgree INSTANCE = new TermsAgree();
    private static final String key = "terms_agree";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TermsAgree);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return -951622866;
    }

    public String toString() {
        return "TermsAgree";
    }
}
