/*
 * Analytics event with the fixed name direct_ad_001 and no fields; all instances equal the shared
 * instance.
 */
package app.screen;

public final class DirectAd extends AnalyticsEvent {
    public static final DirectAd instance = new DirectAd();

    @Override
    public final String getEventName() {
        return "direct_ad_001";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality; hashCode is constant to agree.
        return obj instanceof DirectAd;
    }

    @Override
    public final int hashCode() {
        return 666270197;
    }

    @Override
    public final String toString() {
        return "DirectAd";
    }
}
