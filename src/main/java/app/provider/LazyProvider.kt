package app.provider

import app.analytics.DmLinkOpener
import app.analytics2.AnalyticsService
import app.di.factory.ActivityComponent
import app.settings2.AppUrlProvider
import dagger.internal.Provider

class LazyProvider(
    val component: Any,
    val id: Int
) : Provider<Any?> {

    /**
     * Any id expects an ActivityComponent (ids 0 to 3, R8-merged reads of a FragmentStore that nothing builds, stand in
     * LazyProviderMergedParts.kt). A component of the wrong type throws ClassCastException.
     */
    override fun get(): Any? {
        return when (id) {
            else -> {
                // Builds a new DmLinkOpener on every call instead of caching one.
                val activityComponent = component as ActivityComponent
                val singleton = activityComponent.parent
                DmLinkOpener(
                    activityComponent.activity,
                    singleton.analyticsServiceProvider.get() as AnalyticsService,
                    singleton.appUrlProviderProvider.get() as AppUrlProvider
                )
            }
        }
    }

}
