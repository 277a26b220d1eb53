/*
 * Immutable snapshot of the sports tab screen: the selected genre, all genre tabs and an optional
 * jump target.
 */
package app.coroutines

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData.SportsSubtabItem
import kotlinx.collections.immutable.ImmutableList

data class SportsUiState(
    val currentGenre: SportsSubtabItem,
    val genreTabList: ImmutableList<SportsSubtabItem>,
    val jumpTarget: SportsSubtabItem?,
)
