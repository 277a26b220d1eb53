package app.ui.daccount;

/**
 * Injector type of the activity component for DaccountSettingActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface DaccountSettingActivityInjector {
}
