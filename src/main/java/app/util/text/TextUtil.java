package app.util.text;

import app.di.factory.ServiceGraph;
import app.di.factory.SingletonProvider;
import app.di.support.ProviderCache;
import app.di.support.ProviderSupplier;

/**
 * Outlined helper of the singleton graph: a scoped binding for one binding id.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static ProviderSupplier bind(ServiceGraph graph, int id) {
        return ProviderCache.of(new SingletonProvider(graph, id));
    }
}
