/*
 * Singleton analytics event named "shortcut_transfer". Equality is by class alone, and one
 * constant hash code keeps that consistent.
 */
package app.screen;

public final class ShortcutTransfer extends AnalyticsEvent {
    public static final ShortcutTransfer INSTANCE = new ShortcutTransfer();

    @Override
    public final String getEventName() {
        return "shortcut_transfer";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShortcutTransfer);
    }

    @Override
    public final int hashCode() {
        return 2003527002;
    }

    @Override
    public final String toString() {
        return "ShortcutTransfer";
    }
}
