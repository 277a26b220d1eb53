package app.ui.license;

/**
 * Injector type of the activity component for LicenseActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface LicenseActivityInjector {
}
