/*
 * Fixed analytics event reporting tutorialfollow; with no fields, all instances equal the shared
 * static instance.
 */
package app.screen;

public final class TutorialFollow extends AnalyticsEvent {
    public static final TutorialFollow instance = new TutorialFollow();

    @Override
    public final String getEventName() {
        return "tutorialfollow";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type decides equality, which lets hashCode stay constant.
        return obj instanceof TutorialFollow;
    }

    @Override
    public final int hashCode() {
        return -1202186760;
    }

    @Override
    public final String toString() {
        return "TutorialFollow";
    }
}
