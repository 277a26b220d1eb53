package app.ui.edition;

/**
 * Injector type of the activity component for OldEditionActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface OldEditionActivityInjector {
}
