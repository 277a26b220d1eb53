package app.di.factory;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import app.activitystack.ActivityStack;
import app.activitystack2.ActivityStackHolder;
import app.di.support.ProviderSupplier;
import java.util.Collections;

/**
 * Switching provider of the singleton graph: builds the binding with the given id. Ids 0 to 401
 * are the graph's numbered bindings, whose targets are not known (their get() throws); the named
 * bindings callers read start at 402.
 */
public final class SingletonProvider implements ProviderSupplier<Object> {
    public static final int WORKER_FACTORY = 402;
    public static final int ACTIVITY_STACK_HOLDER = 403;

    public final ServiceGraph graph;

    public final int id;

    public SingletonProvider(final ServiceGraph graph, final int id) {
        this.graph = graph;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case WORKER_FACTORY:
                // Workers built through assisted injection, keyed by class name.
                return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap());
            case ACTIVITY_STACK_HOLDER:
                return new ActivityStackHolder(new ActivityStack());
            default:
                throw new AssertionError(id);
        }
    }
}
