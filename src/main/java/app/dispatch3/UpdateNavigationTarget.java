/*
 * Interface with no members, so a class can implement it without adding methods.
 */
package app.dispatch3;

public interface UpdateNavigationTarget {
}
