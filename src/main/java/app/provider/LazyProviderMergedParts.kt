package app.provider

import app.compose.timeline.TimelineState
import app.store2.FragmentStore
import b80.ConnectionUtil
import pl.Snapshot
import ql.PlayerState

/**
 * The provider bodies that R8 merged into LazyProvider as its ids 0 to 3: they read a FragmentStore, a merged holder
 * of library internals. Nothing of the app builds a LazyProvider with these ids (ActivityComponent builds id 4).
 */
internal fun lazyProviderMergedParts(component: Any, id: Int): Any? {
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
            else -> null
        }
}
