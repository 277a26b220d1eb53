package app.ui.search;

/**
 * Injector type of the activity component for SearchNewsResultActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface SearchNewsResultActivityInjector {
}
