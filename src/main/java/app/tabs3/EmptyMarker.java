/*
 * A final class with no fields or methods.
 */
package app.tabs3;

public final class EmptyMarker {}
