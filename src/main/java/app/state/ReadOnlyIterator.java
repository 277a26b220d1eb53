/*
 * Iterator over a Table from a given start position that refuses removal with
 * UnsupportedOperationException.
 */
package app.state;

import app.markers.MappedMarker;
import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, MappedMarker {
    public final Table owner;
    public final int start;
    public final int modCount;
    public int position;
    public final Hasher source;

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean hasNext() {
        throw null;
    }

    public Object next() {
        throw null;
    }

    public ReadOnlyIterator(Table owner, int start, Scope2 scope, Hasher hasher) {
        this.owner = owner;
        this.start = start;
        this.source = hasher;
        // modCount keeps the table's version as it was when this iterator was created.
        this.modCount = owner.version;
    }
}
