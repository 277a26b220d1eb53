/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.mainscreen;

public interface ContentMarker {
}
