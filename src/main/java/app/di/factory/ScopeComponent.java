/*
 * Activity-retained Hilt component. It builds ActivityComponents that share it and the singleton
 * graph. It also owns three bindings that ProviderFactory creates lazily by index, each cached by
 * DoubleCheck for the life of this object. Hilt's retained-component manager reads the lifecycle
 * binding so it can clear retained state.
 */
package app.di.factory;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ScopeComponent
        implements ActivityRetainedComponent,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                GeneratedComponent {

    /**
     * Lets the anonymous ActivityComponentBuilder hand over this ScopeComponent, since a bare this
     * there names the builder.
     */
    public final ScopeComponent self = this;

    public final ServiceGraph parent;

    public final Provider firstBinding;

    public final Provider deepLinkDispatcherProvider;

    /**
     * Cached here, so every activity built from this scope shares one ScreenTracker.
     */
    public final Provider screenTrackerProvider;

    public ScopeComponent(final ServiceGraph parent) {
        this.parent = parent;
        // Passing this before the constructor finishes is harmless here, because ProviderFactory
        // only stores it and creates nothing until get() is called.
        this.firstBinding = DoubleCheck.provider(new ProviderFactory(parent, this, 0));
        this.deepLinkDispatcherProvider = DoubleCheck.provider(new ProviderFactory(parent, this, 1));
        this.screenTrackerProvider = DoubleCheck.provider(new ProviderFactory(parent, this, 2));
    }

    // Hilt's activity component manager asks the retained component for a builder of the
    // activity component.
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Null until activity() is called; build() forwards it as is.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponent(parent, self, activity);
            }
        };
    }

    // Binding 0 (ProviderFactory case 0) is the retained lifecycle, cleared with the activity's
    // retained ViewModel.
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because ProviderFactory case 0 returns a RetainedLifecycleImpl, and
        // DoubleCheck returns that same instance on every call.
        return (ActivityRetainedLifecycle) firstBinding.get();
    }
}
