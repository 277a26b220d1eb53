package app.ui.setting;

/**
 * Injector type of the activity component for SettingActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface SettingActivityInjector {
}
