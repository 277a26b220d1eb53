/*
 * Compares a previous and a current value and reports whether they count as equivalent.
 */
package app.state;

public interface EquivalencePolicy {
    boolean areEquivalent(Object previous, Object current);
}
