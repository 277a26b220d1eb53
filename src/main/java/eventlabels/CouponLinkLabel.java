/*
 * A stateless analytics event with a fixed event name, shared through one instance.
 */
package eventlabels;

import app.screen.AnalyticsEvent;

/** The button id of a link tapped on the coupon page (actions.UrlLoadingAction). */
public final class CouponLinkLabel extends AnalyticsEvent {
    public static final CouponLinkLabel INSTANCE = new CouponLinkLabel();

    @Override
    public final String getEventName() {
        return "coupon_link";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any CouponLinkLabel equals any other, so a second instance still matches INSTANCE.
        return this == obj || (obj instanceof CouponLinkLabel);
    }

    @Override
    public final int hashCode() {
        // Hashing the class name keeps equal instances hashing alike.
        return CouponLinkLabel.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "CouponLinkLabel";
    }
}
