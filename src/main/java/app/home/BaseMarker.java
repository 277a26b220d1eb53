/*
 * An abstract class with no members; it has no behaviour and cannot be instantiated.
 */
package app.home;

public abstract class BaseMarker {}
