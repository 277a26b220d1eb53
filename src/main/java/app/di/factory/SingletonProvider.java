package app.di.factory;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import app.activitystack.ActivityStack;
import app.activitystack2.ActivityStackHolder;
import app.async.GetRegionUseCase;
import app.async.GetRegionsUseCase;
import app.di.network.NetworkModule;
import app.dispatch7.ViewStateHolder;
import app.fetch.RegionRepository;
import app.region.RegionApi;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.di.support.ProviderSupplier;
import java.util.Collections;

/**
 * Switching provider of the singleton graph: builds the binding with the given id. Ids 0 to 401
 * are the graph's numbered bindings, whose targets are not known (their get() throws); the named
 * bindings callers read start at 402. A named binding is the graph's field {@code <name>Provider}.
 */
public final class SingletonProvider implements ProviderSupplier<Object> {
    public static final int WORKER_FACTORY = 402;
    public static final int ACTIVITY_STACK_HOLDER = 403;
    public static final int OK_HTTP_CLIENT = 404;
    public static final int JSON = 405;
    public static final int RETROFIT = 406;
    public static final int REGION_API = 407;
    public static final int REGION_REPOSITORY = 408;
    public static final int GET_REGIONS_USE_CASE = 409;
    public static final int GET_REGION_USE_CASE = 410;
    public static final int VIEW_STATE_HOLDER = 411;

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
            case OK_HTTP_CLIENT:
                return NetworkModule.INSTANCE.provideOkHttpClient();
            case JSON:
                return NetworkModule.INSTANCE.provideJson();
            case RETROFIT:
                return NetworkModule.INSTANCE.provideRetrofit((OkHttpClient) graph.okHttpClientProvider.get(),
                        (Json) graph.jsonProvider.get(), NetworkModule.INSTANCE.baseUrl());
            case REGION_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(RegionApi.class);
            case REGION_REPOSITORY:
                return new RegionRepository((RegionApi) graph.regionApiProvider.get());
            case GET_REGIONS_USE_CASE:
                return new GetRegionsUseCase((app.region.RegionRepository) graph.regionRepositoryProvider.get());
            case GET_REGION_USE_CASE:
                return new GetRegionUseCase((app.region.RegionRepository) graph.regionRepositoryProvider.get());
            case VIEW_STATE_HOLDER:
                return new ViewStateHolder();
            default:
                throw new AssertionError(id);
        }
    }
}
