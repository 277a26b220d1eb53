package app.ui.main;

/**
 * Injector type of the activity component for MainActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface MainActivityInjector {
}
