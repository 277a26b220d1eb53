package app.ui.usertab;

/**
 * Injector type of the activity component for AddedUserTabActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface AddedUserTabActivityInjector {
}
