package app.ui.keyword;

/**
 * Injector type of the activity component for PickupKeywordsActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface PickupKeywordsActivityInjector {
}
