/*
 * Declares an empty final class with no fields or methods.
 */
package app.storage2;

public final class Empty {}
