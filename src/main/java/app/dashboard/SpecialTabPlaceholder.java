/*
 * Declares an empty final class with no fields or methods.
 */
package app.dashboard;

public final class SpecialTabPlaceholder {}
