/*
 * Field-free analytics event that reports one constant name through getEventName and is shared
 * through the static INSTANCE.
 */
package app.screen;

public final class AppSettingPush extends AnalyticsEvent {
    /**
     * The implicit public constructor still allows other instances, but equals counts them all as
     * this same event.
     */
    public static final AppSettingPush INSTANCE = new AppSettingPush();

    @Override
    public String getEventName() {
        return "appsetting_push";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppSettingPush)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 914819570;
    }

    @Override
    public String toString() {
        return "AppSettingPush";
    }
}
