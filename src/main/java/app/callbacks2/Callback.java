package app.callbacks2;

/**
 * Declares no members, so any class can implement it freely.
 */
public interface Callback {
}
