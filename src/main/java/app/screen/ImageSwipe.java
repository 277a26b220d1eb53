/*
 * Supplies the stateless analytics event "image_swipe" through the shared INSTANCE.
 */
package app.screen;

public final class ImageSwipe extends AnalyticsEvent {
    public static final ImageSwipe INSTANCE = new ImageSwipe();

    @Override
    public String getEventName() {
        return "image_swipe";
    }

    /**
     * Every ImageSwipe is equal to every other because the class holds no fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageSwipe)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1341483928;
    }

    @Override
    public String toString() {
        return "ImageSwipe";
    }
}
