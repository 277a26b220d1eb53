package app.di.support;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped binding: the object is built on the first get() and the same one is returned afterwards.
 */
public final class ProviderCache {
    private ProviderCache() {
    }

    public static <T> ProviderSupplier<T> of(Provider<T> provider) {
        Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
