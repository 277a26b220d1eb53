/*
 * Parameterless analytics event: getEventName returns one constant string, and INSTANCE provides a
 * shared object for reporting it.
 */
package app.screen;

public final class TutorialFollowTabAddRegion extends AnalyticsEvent {
    /**
     * Other instances may be built through the implicit constructor, yet equals and hashCode treat
     * them all alike.
     */
    public static final TutorialFollowTabAddRegion INSTANCE = new TutorialFollowTabAddRegion();

    @Override
    public String getEventName() {
        return "tutorialfollow_tabadd_region";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialFollowTabAddRegion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1395647240;
    }

    @Override
    public String toString() {
        return "TutorialFollowTabAddRegion";
    }
}
