/*
 * Exposes a single shared AuthState instance as the static Companion field.
 */
package navigation;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationActions {

    @NotNull
    public static final AuthState Companion = new AuthState();
}
