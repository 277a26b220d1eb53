package app.badge.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * The first value of this flow, or null when it ends without one.
 */
suspend fun <T> Flow<T>.collectFirst(): T? = firstOrNull()
