/*
 * Iterable view over a Table with a size and a hashing source. Two views are equal when size,
 * table and source all match, and iteration hands those same values to a fresh ReadOnlyIterator.
 */
package app.state;

import app.group.GroupData;
import app.markers.MappedMarker;
import java.util.Iterator;

public final class ValueCollection implements GroupData, Iterable, MappedMarker {
    public final Table owner;
    public final int size;
    public final SourceHasher items;

    public final boolean equals(Object o) {
        if (!(o instanceof ValueCollection)) {
            return false;
        }
        if (((ValueCollection) o).size != size || !((ValueCollection) o).owner.equals(owner) || !((ValueCollection) o).items.equals(items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the three fields with the multiplier 31; for size 2, owner hash 5 and items hash 7
        // this gives (62 + 5) * 31 + 7 = 2084.
        return (((size * 31) + owner.hashCode()) * 31) + items.hashCode();
    }

    public final Iterator iterator() {
        // The size is passed as the iterator's start position, and no scope is given.
        return new ReadOnlyIterator(this.owner, this.size, null, this.items);
    }

    public ValueCollection(Table owner, int size, Scope2 scope, SourceHasher items) {
        this.owner = owner;
        this.size = size;
        this.items = items;
    }
}
