/*
 * Extension functions on PushTopicsCoordinator that subscribe or unsubscribe its FirebaseMessaging
 * to the topic of every genre GenreUtils.filterByGroup returns for a category group, awaiting each
 * task before moving to the next.
 */
package push2

import kotlinx.coroutines.tasks.await
import news.genre.CategoryGroup
import news.genre.GenreUtils
import logging.LogHolder

@Suppress("UseKtx")
internal suspend fun PushTopicsCoordinator.subscribeTopics(
    categoryGroup: CategoryGroup?,
): Result<Unit> {
    // Any Throwable, including one from an awaited task, stops the loop and is returned as a
    // failure. Topics handled earlier stay subscribed.
    return try {
        val filtered =
            GenreUtils.filterByGroup(
                categoryGroup,
            )
        for (genre in filtered) {
            firebaseMessaging.subscribeToTopic(genre.topic).await()
            LogHolder.logger.logError("PushTopicsCoordinator: subscribed: ${genre.topic}")
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

@Suppress("UseKtx")
internal suspend fun PushTopicsCoordinator.unsubscribeTopics(
    categoryGroup: CategoryGroup?,
): Result<Unit> {
    // The same rule applies here: the first failure ends the loop, and topics already unsubscribed
    // stay unsubscribed.
    return try {
        val filtered =
            GenreUtils.filterByGroup(
                categoryGroup,
            )
        for (genre in filtered) {
            firebaseMessaging.unsubscribeFromTopic(genre.topic).await()
            LogHolder.logger.logError("PushTopicsCoordinator: unsubscribed: ${genre.topic}")
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
