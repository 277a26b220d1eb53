/*
 * Builds ScopeComponent's three retained-scope bindings. get() switches on the index fixed at
 * construction and creates a new object each time it runs. ScopeComponent wraps each instance in
 * DoubleCheck, so each case runs at most once per ScopeComponent.
 */
package app.di.factory;

import app.analytics2.AnalyticsService;
import app.async.GetRegionUseCase;
import app.async.GetRegionsUseCase;
import app.callbacks2.UrlAllowedUseCase;
import app.core3.ComponentHolder;
import app.dispatch7.DeepLinkHandler;
import app.dispatch7.ViewStateHolder;
import app.genre.WebviewNavigationHandler;
import app.analytics.ScreenTracker;

public final class ProviderFactory
        implements dagger.internal.Provider<Object> {

    public final ServiceGraph parent;

    public final ScopeComponent scope;

    public final int index;

    public ProviderFactory(final ServiceGraph parent, final ScopeComponent scope, final int index) {
        this.parent = parent;
        this.scope = scope;
        this.index = index;
    }

    // Creates the binding selected by index.
    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
            case 1:
                // Mixes singleton services taken from parent with region use cases read through
                // scope.parent, which ScopeComponent sets to the same ServiceGraph it passes here.
                // A new ComponentHolder is made for every run of this case.
                return new DeepLinkHandler(
                        (WebviewNavigationHandler) parent.webviewNavigationHandlerProvider.get(),
                        new ComponentHolder(
                                (GetRegionsUseCase) scope.parent.getRegionsUseCaseProvider.get(),
                                (GetRegionUseCase) scope.parent.getRegionUseCaseProvider.get()),
                        (ViewStateHolder) parent.viewStateHolderProvider.get(),
                        (AnalyticsService) parent.analyticsServiceProvider.get(),
                        (UrlAllowedUseCase) parent.urlAllowedUseCaseProvider.get());
            case 2:
                return new ScreenTracker();
            default:
                // Any index other than 0, 1 or 2 fails with an AssertionError carrying that index,
                // so a new binding needs both a case here and a matching ScopeComponent field.
                throw new AssertionError(index);
        }
    }
}
