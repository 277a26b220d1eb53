/*
 * Holds a single SwitchingProvider and builds nothing on construction.
 */
package app.di.factory;

public final class ViewModule {

    public final SwitchingProvider locator;

    public ViewModule(final SwitchingProvider locator) {
        this.locator = locator;
    }
}
