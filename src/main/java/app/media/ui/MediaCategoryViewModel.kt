/*
 * Reloads media categories each time a Unit is emitted on events, and exposes the latest result as
 * a StateFlow that starts as MediaCategoryLoading. The init block emits once, so the first load
 * starts without a call from outside.
 */
package app.media.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usertab.MediaCategoryUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaCategoryViewModel(
    private val getMediaCategoryGroupsUseCase: MediaCategoryUseCase
) : ViewModel() {

    internal val events = MutableSharedFlow<Unit>()

    val _uiState =
        events
            .map { getMediaCategoryGroupsUseCase.loadMediaCategories() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, MediaCategoryLoading)

    init {
        // Triggers the first load.
        viewModelScope.launch {
            events.emit(Unit)
        }
    }
}
