package app.dispatch3;

/**
 * Empty class, SplashDestinations's shared companion (as StateCompanion is AppInitViewModel's); it adds no behaviour.
 */
public final class SplashDestinationsCompanion {
}
