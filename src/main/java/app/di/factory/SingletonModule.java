/*
 * Holds only the singleton ServiceGraph for the ModuleEntry interface; the constructor does
 * nothing else.
 */
package app.di.factory;

import dagger.hilt.internal.GeneratedComponent;
import services.ModuleEntry;

public final class SingletonModule
        implements ModuleEntry,
                GeneratedComponent {

    public final ServiceGraph parent;

    public SingletonModule(final ServiceGraph parent) {
        this.parent = parent;
    }
}
