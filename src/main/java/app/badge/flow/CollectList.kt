package app.badge.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The list the flow emits first. A table query re-emits on each change, so only its current rows
 * are read.
 */
suspend fun <T> Flow<List<T>>.collectList(): List<T> = first()
