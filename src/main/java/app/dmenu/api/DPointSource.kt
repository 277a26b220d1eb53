package app.dmenu.api

import app.user.model.PointResult
import kotlinx.coroutines.flow.StateFlow

/** Source of the signed-in user's d POINT info. */
interface DPointSource {
    val state: StateFlow<PointResult>

    suspend fun fetchDPoint()
}
