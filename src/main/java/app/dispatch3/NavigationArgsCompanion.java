package app.dispatch3;

/**
 * Empty class, NavigationArgs's shared companion (as StateCompanion is AppInitViewModel's); it adds no behaviour.
 */
public final class NavigationArgsCompanion {
}
