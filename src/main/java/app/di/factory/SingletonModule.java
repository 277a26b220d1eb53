package app.di.factory;

import services.ModuleEntry;

/**
 * Keeps only the parent graph, for the interfaces it implements.
 */
public final class SingletonModule
        implements ModuleEntry,
                rz.a_2 {

    public final ServiceGraph parent;

    public SingletonModule(final ServiceGraph parent) {
        this.parent = parent;
    }
}
