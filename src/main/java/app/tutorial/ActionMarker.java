/*
 * Declares an empty interface with no members, so it carries only a type.
 */
package app.tutorial;

public interface ActionMarker {
}
