/*
 * Declares an empty interface with no members to implement.
 */
package app.dashboard;

public interface SpecialTabMarker {}
