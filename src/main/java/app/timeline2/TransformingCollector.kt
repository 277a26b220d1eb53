/*
 * A flow collector that converts each incoming value according to a kind number fixed at
 * construction, then forwards the result to the downstream collector. Most kinds read one stored
 * preference from MigrationData and fall back to that setting's default. Other kinds reshape
 * tab-state lists, read-news lists, a font size or an edition name. Each branch casts the value to
 * the type it expects, so a mismatched upstream type fails with ClassCastException. No state is
 * kept between emissions, and every kind except 9 forwards exactly one value per emit.
 */
package app.timeline2

import ck.CrashReporter
import com.bumptech.glide.e_2
import app.tabs2.ArticleId
import app.settings.IsFirstKeywordRecommendDisplayed
import app.settings.IsKeywordRecommendNeverDisplayedPref
import app.settings.IsNurturingKeywordAddPromotionNeverDisplayedPref
import app.settings.KeywordCountStartedTimeMillisPref
import app.settings.KeywordRecommendSkipCount
import app.settings.LastMorningTabShownTopics
import app.settings.NurturingKeywordAddPromotionLastDisplayTime
import app.settings.PushReceivedTopics2
import app.ranking.UserTabState
import render.adapters.RenderAdapterItem
import kotlinx.coroutines.flow.FlowCollector
import news.store.AlreadyReadNews
import m5.MigrationData
import m5.PreferenceKey
import q80.LogHolder
import app.account.ArticleFontSize
import settings.fontsize.SettingFontSizeUiState
import ads.source.types.EditionType
import app.timeline4.EditionsStatusUseCase
import java.time.LocalDateTime

// Fallback edition for the current hour of the day.
private fun LocalDateTime.toMorningEditionType(): EditionType {
    // Hours 22–23 and 0–6 fall to NIGHT; for example 23:00 and 06:59 both give NIGHT, while 07:00
    // gives MORNING.
    val hour = this.hour
    return when (hour) {
        in 7..11 -> EditionType.MORNING
        in 12..17 -> EditionType.NOON
        in 18..21 -> EditionType.EVENING
        else -> EditionType.NIGHT
    }
}

/**
 * Collector that converts each value according to [kind] and passes the result on to [downstream].
 */
class TransformingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Always builds the collector with kind 15, the edition-name mapping.
     */
    constructor(downstream: FlowCollector<Any?>, useCase: EditionsStatusUseCase) : this(downstream, 15)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds outside 0..17, including negatives, take the else branch, which behaves like 13.
        when (kind) {
            0 -> {
                val states = value as List<UserTabState>
                downstream.emit(
                    states.map {
                        val tab = it.tab
                        // Pairs each tab with its enabled flag, keeping the list order.
                        tab to tab.isEnabled
                    }
                )
            }
            1 -> {
                val migrationData = value as MigrationData
                val setting = NurturingKeywordAddPromotionLastDisplayTime.setting
                // The stored value wins; the default is used only when get returns null. The
                // default is read as Number and converted, so an Int default still yields a Long.
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Long>
                ) ?: (setting.defaultValue as Number).toLong()
                downstream.emit(pref)
            }
            2 -> {
                val migrationData = value as MigrationData
                val setting = IsNurturingKeywordAddPromotionNeverDisplayedPref.setting
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Boolean>
                ) ?: (setting.defaultValue as Boolean)
                downstream.emit(pref)
            }
            3 -> {
                downstream.emit(SettingFontSizeUiState(value as ArticleFontSize))
            }
            // Kinds 4 and 5 are handled identically.
            4, 5 -> {
                val migrationData = value as MigrationData
                val setting = KeywordCountStartedTimeMillisPref.setting
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Long>
                ) ?: (setting.defaultValue as Number).toLong()
                downstream.emit(pref)
            }
            6 -> {
                val migrationData = value as MigrationData
                val setting = KeywordRecommendSkipCount.setting
                // The default goes through Number.toInt, so a default of any numeric type is
                // converted to Int.
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Int>
                ) ?: (setting.defaultValue as Number).toInt()
                downstream.emit(pref)
            }
            7 -> {
                val migrationData = value as MigrationData
                val setting = IsFirstKeywordRecommendDisplayed.setting
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Boolean>
                ) ?: (setting.defaultValue as Boolean)
                downstream.emit(pref)
            }
            8 -> {
                val migrationData = value as MigrationData
                val setting = IsKeywordRecommendNeverDisplayedPref.setting
                val pref = migrationData.get(
                    setting.key as PreferenceKey<Boolean>
                ) ?: (setting.defaultValue as Boolean)
                downstream.emit(pref)
            }
            9 -> {
                // Only true values are passed on.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            10 -> {
                val states = value as List<UserTabState>
                // Keeps only tab ids, one per state, in input order.
                downstream.emit(states.map { it.tab.id })
            }
            11 -> {
                val news = value as List<AlreadyReadNews>
                // Wraps each read item's id in ArticleId, keeping the list order.
                downstream.emit(news.map { ArticleId(it.id) })
            }
            12 -> {
                val migrationData = value as MigrationData
                val pushSetting = PushReceivedTopics2.setting
                val pref = migrationData.get(
                    pushSetting.key as PreferenceKey<String>
                ) ?: (pushSetting.defaultValue as String)
                val morningSetting = LastMorningTabShownTopics.setting
                val autoPref = migrationData.get(
                    morningSetting.key as PreferenceKey<String>
                ) ?: (morningSetting.defaultValue as String)
                LogHolder.logger.debug()
                // Emits true when the push-received topics differ from the last morning-tab
                // topics. When neither key is stored, the two defaults are compared instead.
                downstream.emit(pref != autoPref)
            }
            13 -> {
                downstream.emit(e_2.N(value as Map<Any?, Any?>))
            }
            14 -> {
                // The cast checks only that the value is a List; its elements are not checked.
                downstream.emit(value as List<*>)
            }
            15 -> {
                val type = value as String
                // Matching is exact and case-sensitive, so "Morning" or an empty string takes the
                // fallback branch.
                val editionType = when (type) {
                    "evening" -> EditionType.EVENING
                    "noon" -> EditionType.NOON
                    "night" -> EditionType.NIGHT
                    "morning" -> EditionType.MORNING
                    else -> {
                        // The fallback uses the device's local clock, so at 19:30 an unknown name
                        // yields EVENING.
                        val fallback = LocalDateTime.now().toMorningEditionType()
                        // The exception is only reported, not thrown; the flow continues with the
                        // fallback edition.
                        CrashReporter.getInstance().recordException(
                            IllegalArgumentException(
                                "currentEditionType is invalid. currentEditionType=" +
                                    type + " returnTmpEdition=" + fallback
                            )
                        )
                        fallback
                    }
                }
                downstream.emit(editionType)
            }
            16 -> {
                val states = value as List<UserTabState>
                // Keeps only enabled tabs in their original order; the result may be empty.
                downstream.emit(states.filter { it.tab.isEnabled })
            }
            17 -> {
                // First item at index 0, or null when there is none.
                val items = value as List<RenderAdapterItem>
                // Picks the first match in list order and emits null when no item has index 0.
                downstream.emit(items.firstOrNull { it.index == 0 })
            }
            else -> {
                downstream.emit(e_2.N(value as Map<Any?, Any?>))
            }
        }
    }
}
