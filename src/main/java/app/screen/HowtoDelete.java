/*
 * Singleton analytics event named "howto_delete". Equality is by class only, and the constant hash
 * code is consistent with it.
 */
package app.screen;

public final class HowtoDelete extends AnalyticsEvent {
    public static final HowtoDelete INSTANCE = new HowtoDelete();

    @Override
    public final String getEventName() {
        return "howto_delete";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HowtoDelete);
    }

    @Override
    public final int hashCode() {
        return -1615845459;
    }

    @Override
    public final String toString() {
        return "HowtoDelete";
    }
}
