/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package app.media.ui;

public interface TimelineMarker {
}
