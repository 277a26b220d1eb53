/*
 * Fixed-name analytics event reporting kiyaku_show; instance is a ready-made copy callers can
 * share.
 */
package app.screen;

public final class KiyakuShow extends AnalyticsEvent {
    public static final KiyakuShow instance = new KiyakuShow();

    @Override
    public final String getEventName() {
        return "kiyaku_show";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality by type alone; hashCode is constant to match.
        return obj instanceof KiyakuShow;
    }

    @Override
    public final int hashCode() {
        return -749838922;
    }

    @Override
    public final String toString() {
        return "KiyakuShow";
    }
}
