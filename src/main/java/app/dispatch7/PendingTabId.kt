package app.dispatch7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The tab id a pending deep link opens: the id of a tab or tab_move link, or of a news link whose
 * id is a genre tab ("genre_..."); null for any other link or none.
 */
val ViewStateHolder.pendingTabId: Flow<String?>
    get() = state.map { pending ->
        val uri = (pending as? DeepLink)?.uri ?: return@map null
        val id = uri.getQueryParameter("id")
        when (uri.authority) {
            "tab", "tab_move" -> id
            "news" -> id?.takeIf { it.startsWith("genre_") }
            else -> null
        }
    }
