/*
 * Holds one shared NavigationDirectionsCompanion instance in the static Companion field.
 */
package navigation;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationDirections {

    @NotNull
    public static final NavigationDirectionsCompanion Companion = new NavigationDirectionsCompanion();
}
