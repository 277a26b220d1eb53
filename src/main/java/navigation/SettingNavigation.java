/*
 * Holds one shared SettingNavigationCompanion instance in the static Companion field.
 */
package navigation;

import org.jetbrains.annotations.NotNull;

public abstract class SettingNavigation {

    @NotNull
    public static final SettingNavigationCompanion Companion = new SettingNavigationCompanion();
}
