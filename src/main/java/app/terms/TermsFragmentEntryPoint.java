package app.terms;

/**
 * Injector type of a terms fragment's component: the fragment component (BindingModule) implements it; no members.
 */
public interface TermsFragmentEntryPoint {
}
