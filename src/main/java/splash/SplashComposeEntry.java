package splash;

/**
 * Injector type of SplashFragment's fragment component: the fragment component (BindingModule) implements it; no members.
 */
public interface SplashComposeEntry {
}
