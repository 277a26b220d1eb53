package main;

/**
 * Injector type of MainFragment's fragment component: the fragment component (BindingModule) implements it; no members.
 */
public interface CheckedListener {
}
