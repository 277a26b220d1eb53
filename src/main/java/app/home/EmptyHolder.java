/*
 * A final class with no fields or methods, so instances carry no state.
 */
package app.home;

public final class EmptyHolder {}
