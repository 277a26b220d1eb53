package app.ui.darkmode;

/**
 * Injector type of the activity component for SettingDarkModeActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface SettingDarkModeActivityInjector {
}
