/*
 * Read-only map whose builder() gives a MapBuilder, whose build() returns an ImmutableMap.
 */
package app.immutable;

import java.util.Map;

import markers.ReadOnlyMarker;

public interface ImmutableMap extends Map, ReadOnlyMarker {
   MapBuilder builder();
}
