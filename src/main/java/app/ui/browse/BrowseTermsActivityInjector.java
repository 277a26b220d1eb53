package app.ui.browse;

/**
 * Injector type of the activity component for BrowseTermsActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface BrowseTermsActivityInjector {
}
