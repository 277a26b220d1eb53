/*
 * Keeps a JSON record of received push topics in a preferences DataStore and manages Firebase
 * Messaging topic subscriptions. The read methods fall back to the setting's default string when
 * the key is absent, and the cleanup methods remove the key outright or once its opened time is
 * older than nine hours. notifyPersonalizedArticles ranks read categories, then subscribes or
 * unsubscribes each personalize-target push type.
 */
package push2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import app.content.CategoryRateRanker
import app.database.SdkDatabaseHolder
import app.remoteconfig.RemoteConfigRepository
import scheme.SchemeBuilderUseCase
import app.settings.PersonalizeNotificationSetting
import app.settings.PushReceivedTopics2
import app.tabs2.CategoryId
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.domain.notification.push.model.PushReceivedTopics
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import news.genre.CategoryGroup
import news.genre.PushType

public final class PushTopicsCoordinator(
    dataStoreProvider: SdkDatabaseHolder,
    private val json: Json,
    private val alreadyReadArticleRepository: CategoryRateRanker,
    private val remoteConfigRepository: RemoteConfigRepository,
    internal val firebaseMessaging: FirebaseMessaging,
    schemeBuilderUseCase: SchemeBuilderUseCase,
) {
    /**
     * Single preferences store shared by every read and edit below.
     */
    private val dataStore = dataStoreProvider.database

    /** 受信済みトピックを DataStore から読み出す */
    public suspend fun readReceivedTopics() = dataStore.data.first().let { prefs ->
        val raw = prefs[PushReceivedTopics2.instance.key] ?: PushReceivedTopics2.instance.defaultValue
        // Only topicArticleId is returned; unlike the Result-returning methods, a malformed stored
        // string throws to the caller here.
        json.decodeFromString(PushReceivedTopics.serializer(), raw).topicArticleId
    }

    public suspend fun readTopic(): String {
        val prefs = dataStore.data.first()
        // Returns the stored JSON text undecoded.
        return prefs[PushReceivedTopics2.instance.key] ?: PushReceivedTopics2.instance.defaultValue
    }

    /** 受信済みトピックの記録を DataStore から削除する */
    public suspend fun runCleanupTask(): Result<Unit> = runCatching {
        dataStore.edit { it.remove(PushReceivedTopics2.instance.key) }
        Unit
    }

    public suspend fun removeExpiredTopics(): Result<Unit> = runCatching {
        val prefs = dataStore.data.first()
        val raw = prefs[PushReceivedTopics2.instance.key] ?: PushReceivedTopics2.instance.defaultValue
        // A decode failure here becomes a failed Result, and the record is left in place.
        val topics = json.decodeFromString(PushReceivedTopics.serializer(), raw)
        // 記録から 9 時間を過ぎていれば削除する
        topics.openedTimeMillis?.takeIf { opened ->
            opened + TimeUnit.HOURS.toMillis(9) < System.currentTimeMillis()
        }?.let {
            // The comparison is strict: with opened at 0 and now at 9 h + 1 ms, the record is
            // removed, but at exactly 9 h it is kept; a null openedTimeMillis never expires.
            dataStore.edit { it.remove(PushReceivedTopics2.instance.key) }
        }
        Unit
    }

    public suspend fun fetchTopArticles(type: CategoryGroup): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Subscribes to the group's topic and waits for the Firebase task on the IO
            // dispatcher; a task failure is returned as a failed Result.
            runCatching<Unit> { firebaseMessaging.subscribeToTopic(type.topic).await() }
        }

    /** 既読ジャンルかどうかで各プッシュ種別の処理を振り分ける */
    public suspend fun notifyPersonalizedArticles(): Result<Unit> = runCatching {
        // A missing key falls back to the setting's default.
        val enabled = dataStore.data.first()[PersonalizeNotificationSetting.instance.key]
            ?: PersonalizeNotificationSetting.instance.defaultValue
        // 無効な場合は既読ジャンルなしとして扱う
        val readRates: List<CategoryId> =
            if (!enabled) emptyList() else alreadyReadArticleRepository.rankCompareCategories()
        val count = remoteConfigRepository.getConfigValue("personalize_notify_target_count", typeOf<Int>())
            .getOrNull() as? Int ?: 0
        // A missing or non-Int config value gives count 0, so the list is empty and every target
        // type is unsubscribed; with 5 ranked categories and count 3, the first 3 are kept.
        val readRanks = readRates.take(minOf(readRates.size, count))

        readRanks.toString() // debug

        PushType.entries
            .filter { it.isPersonalizeTarget }
            .forEach { type ->
                val isReadGenre = readRanks.any { PushType.genreFromCategoryId(it.id) == type }
                // Each call's Result is discarded, so one failed subscription neither stops the
                // loop nor fails the outer Result.
                if (isReadGenre) fetchTopArticles(type.categoryGroup) else fetchLatestArticles(type.categoryGroup)
            }
    }

    public suspend fun fetchLatestArticles(category: CategoryGroup): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Unsubscribes from the group's topic.
            runCatching<Unit> { firebaseMessaging.unsubscribeFromTopic(category.topic).await() }
        }

    /**
     * プッシュ通知データからパラメータの Bundle を作る
     */
    public fun buildAnalyticsParams(
        messageData: Bundle,
        sentTime: Long,
        clickAction: String?
    ): Bundle = bundleOf(
        "push_type_key" to (messageData.getString("topic") ?: messageData.getString("push_type") ?: PushType.URGENT.key),
        "message_id" to messageData.getString("xAPL_msg_id"),
        "notified_time_millis" to sentTime,
        "topic_article_id" to messageData.getString("topic_article_id"),
        "action_type" to clickAction,
        "scheme" to messageData.getString("scheme")
    )
}
