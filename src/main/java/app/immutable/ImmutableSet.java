/*
 * Set type that adds only ReadOnlyMarker to Set and Collection.
 */
package app.immutable;

import java.util.Collection;
import java.util.Set;

import markers.ReadOnlyMarker;

public interface ImmutableSet extends Set, Collection, ReadOnlyMarker {
}
