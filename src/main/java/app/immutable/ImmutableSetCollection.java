/*
 * ImmutableSet that also names Collection and ReadOnlyMarker, declaring no methods.
 */
package app.immutable;

import java.util.Collection;

import markers.ReadOnlyMarker;

public interface ImmutableSetCollection extends ImmutableSet, Collection, ReadOnlyMarker {
}
