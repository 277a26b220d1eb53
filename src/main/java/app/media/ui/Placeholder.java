/*
 * A final class with no fields or methods; it has only Java's implicit default constructor.
 */
package app.media.ui;

public final class Placeholder {
}
