package startup;

/**
 * Injector type of a fragment's component: the fragment component (BindingModule) implements it; no members.
 */
public interface DispatchListener {
}
