/*
 * Supplies the push-type event named "app_announce" through the shared INSTANCE, with equality,
 * hashing and text that treat every instance as the same value.
 */
package app.screen;

public final class AppAnnounce extends PushType {
    public static final AppAnnounce INSTANCE = new AppAnnounce();

    @Override
    public String getEventName() {
        return "app_announce";
    }

    /**
     * Any AppAnnounce counts as equal, because the class has no fields to compare.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppAnnounce)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1560118280;
    }

    @Override
    public String toString() {
        return "AppAnnounce";
    }
}
