package app.media.ui;

/**
 * Abstract and empty: it cannot be instantiated and has no members.
 */
public abstract class AbstractPlaceholder {
}
