/*
 * Declares an empty abstract base type that adds no members.
 */
package app.genre.ui;

public abstract class ComposableHolder {}
