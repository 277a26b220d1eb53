package app.provider

import app.analytics.DmLinkOpener
import app.analytics2.AnalyticsService
import app.compose.timeline.TimelineState
import app.di.factory.ActivityComponent
import app.settings2.AppUrlProvider
import app.store2.FragmentStore
import b80.ConnectionUtil
import pl.Snapshot
import ql.PlayerState
import sz.ProviderSupplier

class LazyProvider(
    val component: Any,
    val id: Int
) : ProviderSupplier {

    /**
     * Ids 0 to 3 read from a FragmentStore, and any other id expects an ActivityComponent. A
     * component of the wrong type throws ClassCastException.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> {
                val state = (component as FragmentStore).scopedViewModel as TimelineState?
                ConnectionUtil.checkNotNull(state)
                state
            }
            1 -> {
                val playerState = (component as FragmentStore).conversationEditor as PlayerState?
                ConnectionUtil.checkNotNull(playerState)
                playerState
            }
            2 -> {
                val snapshot = (component as FragmentStore).conversationList as Snapshot?
                ConnectionUtil.checkNotNull(snapshot)
                snapshot
            }
            3 -> {
                val snapshot = (component as FragmentStore).block as Snapshot?
                ConnectionUtil.checkNotNull(snapshot)
                snapshot
            }
            else -> {
                // Builds a new DmLinkOpener on every call instead of caching one.
                val activityComponent = component as ActivityComponent
                val singleton = activityComponent.singleton
                DmLinkOpener(
                    activityComponent.activity,
                    singleton.analytics.get() as AnalyticsService,
                    singleton.accessor.get() as AppUrlProvider
                )
            }
        }
    }

}
