package app.di.factory;

import android.app.Activity;

import app.edition.ads.EditionMarker;
import app.genre.ui.GenreMarker;
import app.media.ui.Marker;
import app.media.ui.MediaEvent;
import app.media.ui.TimelineMarker;
import app.provider.LazyProvider;
import app.push2.SettingScreenMarker;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;
import tabs.TabsComponent;
import app.ui.about.AboutActivityInjector;
import app.ui.article.ArticleActivityInjector;
import app.ui.auth.AuthActivityInjector;
import app.ui.browse.BrowseTermsActivityInjector;
import app.ui.daccount.DaccountSettingActivityInjector;
import app.ui.darkmode.SettingDarkModeActivityInjector;
import app.ui.edition.OldEditionActivityInjector;
import app.ui.fontsize.SettingFontSizeActivityInjector;
import app.ui.genre.GenreActivityInjector;
import app.ui.genre.GenreSubCategoryActivityInjector;
import app.ui.keyword.PickupKeywordsActivityInjector;
import app.ui.keyword.SearchKeywordActivityInjector;
import app.ui.license.LicenseActivityInjector;
import app.ui.main.MainActivityInjector;
import app.ui.media.MediaActivityInjector;
import app.ui.media.MediaAreaRegionsActivityInjector;
import app.ui.media.MediaListActivityInjector;
import app.ui.media.MediaTimelineActivityInjector;
import app.ui.media.SearchMediaActivityInjector;
import app.ui.region.AreaRegionsActivityInjector;
import app.ui.region.CityRegionsActivityInjector;
import app.ui.region.LocationsActivityInjector;
import app.ui.region.PrefectureRegionsActivityInjector;
import app.ui.region.SearchKeywordRegionsActivityInjector;
import app.ui.search.SearchNewsActivityInjector;
import app.ui.search.SearchNewsResultActivityInjector;
import app.ui.setting.SettingActivityInjector;
import app.ui.webview.WebViewActivityInjector;

/**
 * Activity-level component. It keeps links to the parent graph, the scope and the Activity, and
 * implements every entry-point interface listed so each can be served from one object.
 */
public final class ActivityComponent
        implements dagger.hilt.android.components.ActivityComponent,
                AboutActivityInjector,
                ArticleActivityInjector,
                AuthActivityInjector,
                BrowseTermsActivityInjector,
                DaccountSettingActivityInjector,
                SettingDarkModeActivityInjector,
                OldEditionActivityInjector,
                SettingFontSizeActivityInjector,
                GenreActivityInjector,
                GenreSubCategoryActivityInjector,
                PickupKeywordsActivityInjector,
                SearchKeywordActivityInjector,
                LicenseActivityInjector,
                MainActivityInjector,
                MediaActivityInjector,
                MediaAreaRegionsActivityInjector,
                MediaListActivityInjector,
                MediaTimelineActivityInjector,
                SearchMediaActivityInjector,
                AreaRegionsActivityInjector,
                CityRegionsActivityInjector,
                LocationsActivityInjector,
                PrefectureRegionsActivityInjector,
                SearchKeywordRegionsActivityInjector,
                SearchNewsActivityInjector,
                SearchNewsResultActivityInjector,
                SettingActivityInjector,
                WebViewActivityInjector,
                TabsComponent,
                SettingScreenMarker,
                EditionMarker,
                GenreMarker,
                Marker,
                MediaEvent,
                TimelineMarker,
                DefaultViewModelFactories.ActivityEntryPoint,
                HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                GeneratedComponent {

    /**
     * Same reference as this, kept as a field so code can reach the component through it.
     */
    public final ActivityComponent self = this;

    public final ServiceGraph parent;

    public final ScopeComponent scope;

    public final Activity activity;

    public final Provider bindings;

    public ActivityComponent(final ServiceGraph parent, final ScopeComponent scope,
            final Activity activity) {
        this.parent = parent;
        this.scope = scope;
        this.activity = activity;
        // Index 4 chooses which binding the LazyProvider yields. It receives this before the
        // constructor returns, so it must not read the component until construction finishes.
        this.bindings = DoubleCheck.provider(new LazyProvider(this, 4));
    }

    // Lookup keys are class names, each mapped to TRUE.
    public final Map<Class<?>, Boolean> knownTypes() {
        // The expected size of 44 equals the number of entries added below. Keep this check, line
        // 153 and the list the same length when adding or removing an entry.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(44);
        // Every key shares one Boolean.TRUE value. Only whether a key is present carries meaning.
        Boolean enabled = Boolean.TRUE;
        builder.put("fy.m", enabled);
        builder.put("nx.k", enabled);
        builder.put("rx.j", enabled);
        builder.put("mw.x", enabled);
        builder.put("ow.d", enabled);
        builder.put("qw.n", enabled);
        builder.put("qw.q", enabled);
        builder.put("rx.v", enabled);
        builder.put("ux.i", enabled);
        builder.put("uw.u", enabled);
        builder.put("vw.z", enabled);
        builder.put("ww.x", enabled);
        builder.put("ww.y", enabled);
        builder.put("xw.y0", enabled);
        builder.put("fx.k", enabled);
        builder.put("kx.l", enabled);
        builder.put("rx.s0", enabled);
        builder.put("lx.c", enabled);
        builder.put("lx.g0", enabled);
        builder.put("nx.n0", enabled);
        builder.put("nx.p1", enabled);
        builder.put("nx.u1", enabled);
        builder.put("ox.x0", enabled);
        builder.put("gx.t", enabled);
        builder.put("rx.c1", enabled);
        builder.put("qx.r", enabled);
        builder.put("qx.z", enabled);
        builder.put("rx.i1", enabled);
        builder.put("gx.h0", enabled);
        builder.put("nx.o2", enabled);
        builder.put("sx.x", enabled);
        builder.put("sx.f0", enabled);
        builder.put("vx.g", enabled);
        builder.put("wx.l", enabled);
        builder.put("xx.c0", enabled);
        builder.put("yx.v", enabled);
        builder.put("tx.m0", enabled);
        builder.put("zx.k", enabled);
        builder.put("ay.k0", enabled);
        builder.put("dx.g0", enabled);
        builder.put("dx.b1", enabled);
        builder.put("dy.s", enabled);
        builder.put("yw.b1", enabled);
        builder.put("jw.m", enabled);
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // Hilt's ViewModel factory for this activity: the known ViewModel keys and a builder of the
    // ViewModel component that creates them.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return knownTypes();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ServiceGraph2 build() {
                return new ServiceGraph2(parent, scope, savedStateHandle);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new BindingModule(parent, scope, self);
            }
        };
    }
}
