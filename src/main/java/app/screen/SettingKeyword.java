/*
 * Stateless analytics event: getEventName returns one constant string, and INSTANCE offers a
 * shared object.
 */
package app.screen;

public final class SettingKeyword extends AnalyticsEvent {
    /**
     * The implicit public constructor can make further instances, and equals still counts them all
     * as this event.
     */
    public static final SettingKeyword INSTANCE = new SettingKeyword();

    @Override
    public String getEventName() {
        return "setting_keyword";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingKeyword)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -124506430;
    }

    @Override
    public String toString() {
        return "SettingKeyword";
    }
}
