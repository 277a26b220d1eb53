package app.ui.about;

/**
 * Injector type of the activity component for AboutActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface AboutActivityInjector {
}
