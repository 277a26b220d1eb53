/*
 * Stateless analytics event with the fixed name kiyaku_agree; instance is the shared copy.
 */
package app.screen;

public final class KiyakuAgree extends AnalyticsEvent {
    public static final KiyakuAgree instance = new KiyakuAgree();

    @Override
    public final String getEventName() {
        return "kiyaku_agree";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any KiyakuAgree equals any other, and the constant hashCode keeps that consistent.
        return obj instanceof KiyakuAgree;
    }

    @Override
    public final int hashCode() {
        return -1786820845;
    }

    @Override
    public final String toString() {
        return "KiyakuAgree";
    }
}
