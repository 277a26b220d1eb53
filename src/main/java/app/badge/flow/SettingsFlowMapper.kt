/*
 * Adapts each value from an upstream flow into the form a downstream collector expects, with the
 * rule chosen by a fixed integer given at construction. Some cases only filter: they drop nulls,
 * enabled or non-navigation values, or UPDATE auth events. Most read one key from a Preferences
 * snapshot and fall back to that setting's default. The others unwrap a DataStore State, count a
 * list, test a string, or turn stored browsing-history rows into BrowsingHistoryItem objects. Each
 * emit forwards at most one value to next or throws, and because caseIndex never changes, one
 * instance applies the same rule to every value it receives.
 */
package app.badge.flow

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.preferences.core.Preferences
import com.bumptech.glide.e_2
import history.BrowsingHistoryItem
import kotlinx.coroutines.flow.FlowCollector
import app.mylist.MyListDataStore
import app.navigation.NewsTabNavigation
import app.settings.HasAddedDefaultTabBefore
import app.settings.HasAddedKeywordTabBefore
import app.settings.HasAddedMediaTabBefore
import app.settings.HasAddedRegionTabBefore
import app.settings.HasMovedTabBefore
import app.settings.HasRemovedTabBefore
import app.settings.LastRankingTabOpenedTimeMillis
import app.settings.LastWeeklyRankingShowedAt
import app.settings.LotteryReadBadgeDate
import app.settings.MissionAchievementRetry
import app.settings.MissionInfoLocal
import app.settings.ReadBadgesPref
import app.settings.ShouldRetryUpdateMissionToAchievedPref
import app.settings.TransferInfoLevel
import app.settings.TransferLines
import app.settings.TransferLinesAutoSync
import app.settings.TransferLinesUpdateDatetime
import app.settings.TransferLinesUpdateDatetimeAutoSync
import store.BrowsingHistory
import app.user.model.AccountAuthEvent
import app.user.model.UpdateKind

/**
 * Collector that filters or maps each value, as selected by [caseIndex],
 * before passing it on to [next].
 */
class SettingsFlowMapper(
    val next: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Each call suspends until next.emit returns, so a slow downstream also holds back the
     * upstream. Most cases cast the value to the type they expect, and a value of the wrong class
     * throws ClassCastException rather than being skipped. Cases 0 and 4 do no cast.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only null is dropped, so false, 0 or an empty string still pass.
                if (value != null) next.emit(value)
            }
            1 -> {
                val transform = value as Preferences
                val setting = LotteryReadBadgeDate.instance
                // Preferences.get returns null when the key was never written, so an unset setting
                // yields the setting's own defaultValue. Cases 5 to 12 and 18 to 24 follow the
                // same key-then-default pattern, each with a different setting.
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            2 -> {
                // The cast only checks that the value is a Map, because the String key and value
                // types are erased at runtime.
                val transform = e_2.N(value as Map<String, String>)
                next.emit(transform)
            }
            3 -> {
                val navigation = value as NewsTabNavigation
                // Only a navigation whose isEnabled() is false is forwarded. An enabled one is
                // dropped, and a value of another class throws at the cast above.
                val condition: Boolean = !navigation.isEnabled()
                if (condition) next.emit(value)
            }
            4 -> {
                // Unlike case 3 there is no cast, so values of other classes, including null, are
                // dropped quietly instead of throwing.
                val condition: Boolean = value is NewsTabNavigation
                if (condition) next.emit(value)
            }
            5 -> {
                val transform = value as Preferences
                val setting = MissionAchievementRetry.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            6 -> {
                val transform = value as Preferences
                val setting = MissionInfoLocal.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            7 -> {
                val transform = value as Preferences
                val setting = HasAddedDefaultTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            8 -> {
                val transform = value as Preferences
                val setting = HasAddedKeywordTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            9 -> {
                val transform = value as Preferences
                val setting = HasAddedMediaTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            10 -> {
                val transform = value as Preferences
                val setting = HasAddedRegionTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            11 -> {
                val transform = value as Preferences
                val setting = HasMovedTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            12 -> {
                val transform = value as Preferences
                val setting = HasRemovedTabBefore.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            13 -> {
                // The stored value is passed on as is, null when unset.
                val transform = value as Preferences
                val nextValue = transform.get(LastRankingTabOpenedTimeMillis.instance.key)
                next.emit(nextValue)
            }
            14 -> {
                // The stored value is passed on as is, null when unset.
                val transform = value as Preferences
                val nextValue = transform.get(LastWeeklyRankingShowedAt.instance.key)
                next.emit(nextValue)
            }
            15 -> {
                val event = value as AccountAuthEvent
                // Every event kind except UPDATE is forwarded unchanged.
                val condition: Boolean = event.eventType != UpdateKind.UPDATE
                if (condition) next.emit(value)
            }
            16 -> {
                // Only the size is emitted and the elements are never examined, so a list of any
                // element type works and an empty list emits 0.
                val transform: Int = (value as List<*>).size
                next.emit(transform)
            }
            17 -> {
                val transform = value as State<*>
                // A ReadException state rethrows its stored exception, so the failure surfaces in
                // the collecting coroutine instead of being emitted. A Data state forwards its
                // payload, and any other state is treated as an error.
                when (transform) {
                    is ReadException -> throw transform.readException
                    is Data -> next.emit(transform.value)
                    else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            18 -> {
                val transform = value as Preferences
                val setting = ReadBadgesPref.instance
                // A stored set is forwarded as it is and is not merged with the default. The
                // default appears only when the key is absent.
                val preference: Set<String>? = transform.get(setting.key)
                val nextValue: Set<String> = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            19 -> {
                val transform = value as Preferences
                val setting = ShouldRetryUpdateMissionToAchievedPref.instance
                val preference: Boolean? = transform.get(setting.key)
                val nextValue: Boolean = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            20 -> {
                val transform = value as Preferences
                val setting = TransferInfoLevel.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            21 -> {
                val transform = value as Preferences
                val setting = TransferLines.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            22 -> {
                val transform = value as Preferences
                val setting = TransferLinesAutoSync.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            23 -> {
                val transform = value as Preferences
                val setting = TransferLinesUpdateDatetime.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            24 -> {
                val transform = value as Preferences
                val setting = TransferLinesUpdateDatetimeAutoSync.instance
                val preference: String? = transform.get(setting.key)
                val nextValue: String = preference ?: setting.defaultValue
                next.emit(nextValue)
            }
            25 -> {
                val text = value as String
                // Both an empty string and a lone "-" count as no value. For example, "" gives
                // false, "-" gives false, and "3" or "--" give true.
                val transform: Boolean = text.length > 0 && text != "-"
                next.emit(transform)
            }
            26 -> {
                val transform = value as Preferences
                // The comparison with true turns an absent key (null) into false, so the emitted
                // flag is never null. Cases 27 and 28 rely on the same rule.
                val flag: Boolean = transform.get(MyListDataStore.favoriteTooltipShown) == true
                next.emit(flag)
            }
            27 -> {
                val transform = value as Preferences
                val flag: Boolean = transform.get(MyListDataStore.hasFavoriteHistory) == true
                next.emit(flag)
            }
            28 -> {
                val transform = value as Preferences
                val flag: Boolean = transform.get(MyListDataStore.introDialogShown) == true
                next.emit(flag)
            }
            else -> {
                // This branch catches every caseIndex not listed above, including negative values
                // and anything above 28. The cast is unchecked for the element type, so a wrong
                // element class only fails when the mapping below touches it.
                val histories = value as List<BrowsingHistory>
                // Each stored row becomes one item, in the same order, and an empty list maps to
                // an empty list. articleId is passed by position and every other field by name.
                val browsingHistories: List<BrowsingHistoryItem> = histories.map { transform: BrowsingHistory ->
                    BrowsingHistoryItem(
                        transform.articleId,
                        viewedAt = transform.viewedAt,
                        articleTitle = transform.articleTitle,
                        articleUrl = transform.articleUrl,
                        thumbnailUrl = transform.thumbnailUrl,
                        publishedDate = transform.publishedDate,
                        videoDuration = transform.videoDuration
                    )
                }
                // The whole converted list is emitted once, not item by item.
                next.emit(browsingHistories)
            }
        }
    }
}
