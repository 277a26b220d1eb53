package app.ui.auth;

/**
 * Injector type of the activity component for AuthActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface AuthActivityInjector {
}
