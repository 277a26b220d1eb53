package app.ui.region;

/**
 * Injector type of the activity component for PrefectureRegionsActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface PrefectureRegionsActivityInjector {
}
