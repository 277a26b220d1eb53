/*
 * Marker interface with no members; implementing it requires no methods.
 */
package app.dispatch3;

public interface SplashNavigator {
}
