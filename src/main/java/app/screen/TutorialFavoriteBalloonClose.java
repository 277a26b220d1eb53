/*
 * An analytics event with no state named "tutorial_favorite_balloon_close"; callers use the shared
 * INSTANCE, and equality depends only on type.
 */
package app.screen;

public final class TutorialFavoriteBalloonClose extends AnalyticsEvent {
    public static final TutorialFavoriteBalloonClose INSTANCE = new TutorialFavoriteBalloonClose();

    @Override
    public String getEventName() {
        return "tutorial_favorite_balloon_close";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TutorialFavoriteBalloonClose)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The constant keeps equal objects hashing alike, matching equals above.
        return -1546089523;
    }

    @Override
    public String toString() {
        return "TutorialFavoriteBalloonClose";
    }
}
