package app.di.support;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Reusable binding: built on first use and kept, without the lock a scoped binding takes.
 */
public final class LazyProvider {
    private LazyProvider() {
    }

    public static <T> ProviderSupplier<T> of(Provider<T> provider) {
        Provider<T> cached = SingleCheck.provider(provider);
        return cached::get;
    }
}
