package app.ui.media;

/**
 * Injector type of the activity component for SearchMediaActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface SearchMediaActivityInjector {
}
