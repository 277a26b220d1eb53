/*
 * Interface with no members; CountStateCollector casts its instances to EventLogger before reading
 * them.
 */
package app.mainscreen;

public interface PageListSource {
}
