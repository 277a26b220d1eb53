/*
 * List interface whose insert, append, appendAll, removeAt, replace and applyMutation each return
 * an ImmutableList, with builder() giving a ListBuilder.
 */
package app.immutable;

import java.util.Collection;
import java.util.List;

import lists.ListBuilder;
import lists.ListMutation;

import markers.ReadOnlyMarker;

public interface ImmutableList extends List, Collection, ReadOnlyMarker {
   ImmutableList insert(int index, Object element);

   ImmutableList append(Object element);

   ImmutableList appendAll(Collection elements);

   ListBuilder builder();

   ImmutableList applyMutation(ListMutation mutation);

   ImmutableList removeAt(int index);

   ImmutableList replace(int index, Object element);
}
