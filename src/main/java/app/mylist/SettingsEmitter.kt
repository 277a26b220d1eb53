/*
 * Converts each value from an upstream flow into one typed result for a downstream collector, with
 * the constructor's selector fixed to pick a single conversion for every value. Most branches read
 * one setting from a preferences snapshot and fall back to that setting's default when its key is
 * absent. Other branches turn favorite-article models into stored entries, packed sizes or layout
 * constraints into pixel sizes, or a string into a Boolean, or rebuild a content state around a
 * new event pipeline. The size and constraint branches can drop a value, so downstream may receive
 * fewer values than upstream sends.
 */
package app.mylist

import animation.sheet.SheetAction
import app.badge.flow.Collector
import app.badge.flow.FlowAdapter
import app.badge.flow.FlowPipeline
import app.badge.flow.FlowTransform
import app.compose.ComposeRememberUtils
import app.coroutine.SuspendActionLambda
import app.dispatch3.SwitchFunction0
import app.geometry.PixelSize
import app.geometry.Size
import app.geometry.SizeDefaults
import app.layout.Constraints
import app.preferences.MigrationData
import app.settings.DAccountLoginDialogShown
import app.settings.NurturingBalloonDisplayTimeStamp
import app.settings.NurturingBalloonShown
import app.settings.NurturingFontSize
import app.settings.NurturingFontSizeShown
import app.settings.NurturingLaunchCount
import app.settings.TutorialFontSize
import app.settings.TutorialFontSizeShown
import app.settings.TutorialLaunchCount
import app.settings.TutorialLoginPromotion
import app.settings.TutorialLoginPushLaunchTime
import app.settings.TutorialLottery
import app.settings.TutorialLotteryPushLaunchTime
import app.settings.TutorialTabOrder
import app.settings.ViewCouponBanner
import app.settings.WeatherDetailCityCode
import app.settings.WeatherDetailCityCodeAutoSync
import app.settings.WeatherPrefectureCode
import app.settings.WeatherPrefectureCodeAutoSync
import app.settings.WeatherUpdateDatetime
import app.settings.WeatherUpdateDatetimeAutoSync
import app.suspend2.ContentState
import app.suspend2.SuspendInt32RetainedRef
import news.store.FavoriteArticle
import kotlin.math.roundToInt

/**
 * The selector is read on every emit but never changes, so one instance always applies the same
 * conversion; any selector outside 0 to 28, negatives included, reaches the last branch.
 */
class SettingsEmitter(val downstream: Collector<Any?>, val selector: Int) : Collector<Any?> {

    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException rather than being skipped. A branch calls downstream.emit at most once
     * per value, and emit suspends until that call returns.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> { // favorite articles to stored entries
                val items = value as List<app.news.model.FavoriteArticle?>
                // Every element is force-unwrapped, so a null element throws before anything is
                // emitted. Order and count are kept, because the new list is built in full before
                // the single emit.
                val stored = items.map { FavoriteArticle(it!!.articleId, it!!.savedAt, it!!.articleTitle, it!!.articleUrl, it!!.thumbnailUrl, it!!.publishedDate, it!!.videoDuration) }
                downstream.emit(stored as Any?)
            }
            1 -> { // stored preference, or its default
                val prefs = value as MigrationData<*>
                val setting = NurturingBalloonShown.instance
                // A missing key makes get return null, and the elvis falls back to the setting's
                // default. A stored value of another type fails the cast and throws instead of
                // falling back.
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            2 -> {
                val prefs = value as MigrationData<*>
                val setting = NurturingBalloonDisplayTimeStamp.instance
                // Timestamp settings are read as Long; apart from the type, this works like the
                // Boolean branches.
                val v = prefs.get(setting.key) as Long? ?: setting.defaultValue
                downstream.emit(v)
            }
            3 -> {
                val prefs = value as MigrationData<*>
                val setting = NurturingFontSize.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            4 -> {
                val prefs = value as MigrationData<*>
                val setting = NurturingFontSizeShown.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            5 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialFontSize.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            6 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialLoginPushLaunchTime.instance
                val v = prefs.get(setting.key) as Long? ?: setting.defaultValue
                downstream.emit(v)
            }
            7 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialLotteryPushLaunchTime.instance
                val v = prefs.get(setting.key) as Long? ?: setting.defaultValue
                downstream.emit(v)
            }
            8 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialFontSizeShown.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            9 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialLoginPromotion.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            10 -> {
                val prefs = value as MigrationData<*>
                val setting = NurturingLaunchCount.instance
                // Launch counts are read as Int, with the same default fallback as the other
                // settings.
                val v = prefs.get(setting.key) as Int? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            11 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialLaunchCount.instance
                val v = prefs.get(setting.key) as Int? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            12 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialLottery.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            13 -> {
                val prefs = value as MigrationData<*>
                val setting = TutorialTabOrder.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            14 -> {
                val prefs = value as MigrationData<*>
                val setting = ViewCouponBanner.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            15 -> {
                val prefs = value as MigrationData<*>
                val setting = DAccountLoginDialogShown.instance
                val v = prefs.get(setting.key) as Boolean? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            16 -> {
                // Branches 16, 17, 27 and 28 are identical: each passes the map to the same helper
                // and emits its result unchanged.
                val combined = com.bumptech.glide.e_2.N(value as Map<*, *>)
                downstream.emit(combined)
            }
            17 -> {
                val combined = com.bumptech.glide.e_2.N(value as Map<*, *>)
                downstream.emit(combined)
            }
            18 -> { // packed size to a pixel size, if large enough
                val style = value as app.geometry.packed.Size
                // packed value of an unspecified size
                val v = if (style.nativeValue == 9205357640488583168L) {
                    // The check before this line compares the raw packed bits, so this case is
                    // settled before the width and height are read.
                    Size.Unspecified
                } else if (app.geometry.packed.Size.widthOf(style.nativeValue) >= 0.5 && app.geometry.packed.Size.heightOf(style.nativeValue) >= 0.5) {
                    val dpW = app.geometry.packed.Size.widthOf(style.nativeValue)
                    // roundToInt would turn an infinite side into Int.MAX_VALUE, so an infinite
                    // side takes the default dimension instead.
                    val w = if (dpW.isInfinite() || dpW.isNaN()) SizeDefaults.defaultDimension else PixelSize(dpW.roundToInt())
                    val dpH = app.geometry.packed.Size.heightOf(style.nativeValue)
                    val h = if (dpH.isInfinite() || dpH.isNaN()) SizeDefaults.defaultDimension else PixelSize(dpH.roundToInt())
                    Size(w, h)
                } else null
                // Null means the size was too small, and then no value reaches downstream.
                if (v != null) downstream.emit(v)
            }
            19 -> { // constraints to a pixel size, unless a maximum is zero
                val constraints = value as Constraints
                val packed = constraints.nativeValue
                // The low two bits pick a layout index, and the shift comes from it: index 0 gives
                // 0, 1 gives 2, 2 gives 3 and 3 gives 5.
                val compactIndex = (packed and 3L).toInt()
                val widthShift = ((compactIndex and 2) shr 1) * 3 + ((compactIndex and 1) shl 1)
                // This reads a field of 18 minus the shift bits, starting at bit 46 plus the
                // shift, and subtracts 1. With index 0 that is 18 bits from bit 46.
                val offMax = (((1 shl (18 - widthShift)) - 1) and (packed shr (widthShift + 46)).toInt()) - 1
                // This reads a field of 13 plus the shift bits, starting at bit 33, and subtracts
                // 1. The two field widths add up to 31 at every index.
                val offMin = ((packed shr 33).toInt() and ((1 shl (widthShift + 13)) - 1)) - 1
                // Both fields are stored one higher than the value tested here. A field holding 1
                // decodes to 0 and suppresses the emit, while a field holding 0 decodes to -1 and
                // still passes.
                if (offMax != 0 && offMin != 0) {
                    val dim = SizeDefaults.defaultDimension
                    // An unbounded axis takes the default dimension instead of its maximum. A
                    // bounded axis passes its maximum through unchanged.
                    val w = if (constraints.hasBoundedWidth) PixelSize(constraints.maxWidth) else dim
                    val h = if (constraints.hasBoundedHeight) PixelSize(constraints.maxHeight) else dim
                    downstream.emit(Size(w, h))
                }
            }
            20 -> { // prefecture and detail city code, joined
                val prefs = value as MigrationData<*>
                // Branch 20 reads the auto-sync pair of settings, and branch 21 reads the plain
                // pair. Each key falls back to its own default before both strings go to combine,
                // so a missing half never stops the emit.
                val cityCodeSetting = WeatherPrefectureCodeAutoSync.instance
                val cityCode = prefs.get(cityCodeSetting.key) as String? ?: cityCodeSetting.defaultValue
                val detailCodeSetting = WeatherDetailCityCodeAutoSync.instance
                val detailCode = prefs.get(detailCodeSetting.key) as String? ?: detailCodeSetting.defaultValue
                val combined = ComposeRememberUtils.combine(cityCode, detailCode)
                downstream.emit(combined as Any?)
            }
            21 -> { // prefecture and detail city code, joined
                val prefs = value as MigrationData<*>
                val cityCodeSetting = WeatherPrefectureCode.instance
                val cityCode = prefs.get(cityCodeSetting.key) as String? ?: cityCodeSetting.defaultValue
                val detailCodeSetting = WeatherDetailCityCode.instance
                val detailCode = prefs.get(detailCodeSetting.key) as String? ?: detailCodeSetting.defaultValue
                val combined = ComposeRememberUtils.combine(cityCode, detailCode)
                downstream.emit(combined as Any?)
            }
            // Branches 22 to 25 each read one string setting of the same two families, with the
            // same default fallback.
            22 -> {
                val prefs = value as MigrationData<*>
                val setting = WeatherPrefectureCodeAutoSync.instance
                val v = prefs.get(setting.key) as String? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            23 -> {
                val prefs = value as MigrationData<*>
                val setting = WeatherPrefectureCode.instance
                val v = prefs.get(setting.key) as String? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            24 -> {
                val prefs = value as MigrationData<*>
                val setting = WeatherUpdateDatetimeAutoSync.instance
                val v = prefs.get(setting.key) as String? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            25 -> {
                val prefs = value as MigrationData<*>
                val setting = WeatherUpdateDatetime.instance
                val v = prefs.get(setting.key) as String? ?: setting.defaultValue
                downstream.emit(v as Any?)
            }
            26 -> { // set unless empty or a "-" placeholder
                val text = value as String
                // False is emitted too, so every string yields exactly one Boolean. For example,
                // "" and "-" give false, and "13" gives true.
                downstream.emit(text.length > 0 && text != "-")
            }
            27 -> {
                val combined = com.bumptech.glide.e_2.N(value as Map<*, *>)
                downstream.emit(combined)
            }
            28 -> {
                val combined = com.bumptech.glide.e_2.N(value as Map<*, *>)
                downstream.emit(combined)
            }
            else -> { // rebuild the content around its event flow
                // The holder's source flow must be a FlowAdapter, or the cast on the next line
                // throws.
                val holder = value as SuspendInt32RetainedRef
                val owner = holder.source.flow as FlowAdapter
                // The transform and the pipeline stage are built on the same holder, so the events
                // that downstream sees are tied to this holder.
                val resultFlow = FlowTransform(SuspendActionLambda(holder, null, 10), owner)
                val pipeline = FlowPipeline(resultFlow, SheetAction(holder, null, 1))
                val current = holder.content
                // The new state keeps the current receiver and hint receiver and replaces only the
                // flow with the rebuilt pipeline, so each emitted ContentState keeps its old
                // receivers.
                val content = ContentState(pipeline, current.receiver, current.hintReceiver, SwitchFunction0(holder, 18))
                downstream.emit(content)
            }
        }
    }
}
