package app.di.factory;

/**
 * Scope-level component holding three bindings built by ProviderFactory.
 */
public final class ScopeComponent
        implements oz.a_2,
                oz.e_2,
                rz.a_2 {

    public final ScopeComponent self = this;

    public final ServiceGraph parent;

    public final sz.c_2 firstBinding;

    public final sz.c_2 secondBinding;

    public final sz.c_2 thirdBinding;

    public ScopeComponent(final ServiceGraph parent) {
        this.parent = parent;
        // Indexes 0, 1 and 2 match the switch cases in ProviderFactory. Passing this lets case 1
        // reach scope.parent. Calling get() before the constructor returns would see this not yet
        // fully set up.
        this.firstBinding = sz.a_2.a(new ProviderFactory(parent, this, 0));
        this.secondBinding = sz.a_2.a(new ProviderFactory(parent, this, 1));
        this.thirdBinding = sz.a_2.a(new ProviderFactory(parent, this, 2));
    }
}
