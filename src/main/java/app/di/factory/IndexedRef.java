/*
 * Pairs an OwnerRef with an int index, both fixed at construction.
 */
package app.di.factory;

public final class IndexedRef {

    public final int index;

    public final OwnerRef owner;

    public IndexedRef(final OwnerRef owner, final int index) {
        this.index = index;
        this.owner = owner;
    }
}
