package app.ui.fontsize;

/**
 * Injector type of the activity component for SettingFontSizeActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface SettingFontSizeActivityInjector {
}
