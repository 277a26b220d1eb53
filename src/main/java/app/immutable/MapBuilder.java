/*
 * Mutable map that yields an ImmutableMap through build().
 */
package app.immutable;

import java.util.Map;

import markers.MutableMapMarker;

public interface MapBuilder extends Map, MutableMapMarker {
   ImmutableMap build();
}
