/*
 * Analytics event with the fixed name tutorialfollow_tabadd_keyword and no fields; every instance
 * compares equal to the shared static instance.
 */
package app.screen;

public final class TutorialFollowTabAddKeyword extends AnalyticsEvent {
    public static final TutorialFollowTabAddKeyword instance = new TutorialFollowTabAddKeyword();

    @Override
    public final String getEventName() {
        return "tutorialfollow_tabadd_keyword";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality; the constant hashCode keeps equal objects hashing alike.
        return obj instanceof TutorialFollowTabAddKeyword;
    }

    @Override
    public final int hashCode() {
        return 2079058021;
    }

    @Override
    public final String toString() {
        return "TutorialFollowTabAddKeyword";
    }
}
