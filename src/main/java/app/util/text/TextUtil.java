package app.util.text;

import app.di.factory.ServiceGraph;
import app.di.factory.SingletonProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outlined helper of the singleton graph: a scoped binding for one binding id.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static Provider bind(ServiceGraph graph, int id) {
        return DoubleCheck.provider(new SingletonProvider(graph, id));
    }
}
