/*
 * Holds a single SwitchingProvider and builds nothing on construction.
 */
package app.di.factory;

public final class FeatureModule {

    public final SwitchingProvider locator;

    public FeatureModule(final SwitchingProvider locator) {
        this.locator = locator;
    }
}
