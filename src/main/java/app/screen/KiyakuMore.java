/*
 * Analytics event that always reports kiyaku_more; having no fields, every instance equals the
 * static one.
 */
package app.screen;

public final class KiyakuMore extends AnalyticsEvent {
    public static final KiyakuMore instance = new KiyakuMore();

    @Override
    public final String getEventName() {
        return "kiyaku_more";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof KiyakuMore;
    }

    @Override
    public final int hashCode() {
        // A constant hash suits equality that depends only on the type.
        return -750010866;
    }

    @Override
    public final String toString() {
        return "KiyakuMore";
    }
}
