/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.screen;

public final class TabEventsHolder {
}
