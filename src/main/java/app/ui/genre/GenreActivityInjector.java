package app.ui.genre;

/**
 * Injector type of the activity component for GenreActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface GenreActivityInjector {
}
