/*
 * Keeps one companion instance, created when the class is initialized.
 */
package app.dispatch3;

import org.jetbrains.annotations.NotNull;

public abstract class SplashDestinations {

    @NotNull
    public static final SplashDestinationsCompanion Companion = new SplashDestinationsCompanion();
}
