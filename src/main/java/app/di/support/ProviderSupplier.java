package app.di.support;

/**
 * One binding of the singleton graph: dagger's Provider under the name the graph uses.
 */
public interface ProviderSupplier<T> extends dagger.internal.Provider<T> {
}
