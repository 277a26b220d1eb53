package app.di.factory;

import main.CheckedListener;
import splash.SplashComposeEntry;
import startup.DispatchListener;
import app.dispatch3.SplashNavigator;
import app.dispatch3.UpdateNavigationTarget;
import app.tabs3.TabCallback;
import app.tabs3.TabItem;
import termsflow.TermsCallback;
import app.terms.TermsFragmentEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only keeps references to the three graph levels; the fragments read the singleton and the
 * activity-retained ones as singletonComponent and activityComponent. Nothing is built on
 * construction; the interfaces listed are served from these references.
 */
public final class BindingModule
        implements FragmentComponent,
                TabCallback,
                TabItem,
                TermsCallback,
                CheckedListener,
                DispatchListener,
                UpdateNavigationTarget,
                SplashNavigator,
                SplashComposeEntry,
                TermsFragmentEntryPoint,
                DefaultViewModelFactories.FragmentEntryPoint,
                GeneratedComponent {

    public final ServiceGraph singletonComponent;

    public final ScopeComponent activityComponent;

    public final ActivityComponent activity;

    public BindingModule(final ServiceGraph parent, final ScopeComponent scope,
            final ActivityComponent activity) {
        this.singletonComponent = parent;
        this.activityComponent = scope;
        this.activity = activity;
    }

    // Fragments share their activity's ViewModel factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activity.getHiltInternalFactoryFactory();
    }
}
