/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.genre.ui;

public abstract class AbstractMarker {}
