/*
 * Stateless analytics event that always names itself tutorialfollow_close; instance is a
 * ready-made copy for callers to share.
 */
package app.screen;

public final class TutorialFollowClose extends AnalyticsEvent {
    public static final TutorialFollowClose instance = new TutorialFollowClose();

    @Override
    public final String getEventName() {
        return "tutorialfollow_close";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TutorialFollowClose;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equality by type alone.
        return 1065472736;
    }

    @Override
    public final String toString() {
        return "TutorialFollowClose";
    }
}
