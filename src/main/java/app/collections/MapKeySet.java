/*
 * Presents the keys of a PersistentMap as an immutable set. Size and membership tests go straight
 * to the map. Iteration creates a MapKeyIterator that starts from startKey. EMPTY uses the shared
 * empty map, with EmptyMarker as both start and end key.
 */
package app.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import kotlin.collections.q_2;

import app.immutable.ImmutableSetCollection;

import markers.EmptyMarker;

import persistent.PersistentMap;

/**
 * Implementação de um PersistentSet baseado nas chaves de um PersistentMap.
 */
public final class MapKeySet extends q_2 implements ImmutableSetCollection {
    public static final MapKeySet EMPTY;

    static {
        // The marker is assigned once and reused, so startKey and endKey of EMPTY are the same
        // instance.
        Object marker;
        EMPTY = new MapKeySet(
                marker = EmptyMarker.INSTANCE,
                marker,
                PersistentMap.EMPTY
        );
    }

    @Nullable
    public final Object startKey, endKey;

    @NonNull
    public final PersistentMap map;

    public MapKeySet(
            @Nullable Object startKey,
            @Nullable Object endKey,
            @NonNull PersistentMap map
    ) {
        super(0);
        this.startKey = startKey;
        this.endKey = endKey;
        this.map = map;
    }

    @Override
    public final int b() {
        // The size is the map's entry count, and each key appears once, so it equals the number of
        // elements.
        return this.map.getSize();
    }

    @Override
    public final boolean contains(@Nullable Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        final PersistentMap map = this.map;
        final Object startKey = this.startKey;

        // Each call builds a new iterator from startKey, so separate iterations do not share
        // position.
        return new MapKeyIterator(startKey, map, 0);
    }
}
