/*
 * Renders one page of a paged sports timeline inside a lazy list. For the given index it takes the
 * page's items from timeline and, if there are any, hands them to ArticleList.render together with
 * ad data, refresh and filter flags and callbacks. The derived ad state and each callback live in
 * their own replaceable group and are rebuilt only when the composer reports a change in the
 * values they capture, or when the slot is still empty. The derived state's value is passed,
 * together with a remembered LambdaDispatcher, to launchedEffect. Groups must open and close in
 * the same order on every pass so the remembered slots line up.
 */
package app.coroutines

import android.content.Context

import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

import articles.ArticleList

import app.flow2.UiActionLambda

import app.coroutine.ActionHandler

import render.adapters.ContentPadding
import render.adapters.LazyLayoutSlots

import paging.LoadingIndicator

import references.MethodReference

import reflection.FunctionHandle

import app.state.Composer
import runtime.Effects
import runtime.GroupMarkers
import app.state.MutableValue
import app.state.StateReader

class TimelineAdItems(
    val timeline: LoadingIndicator,
    val adsEnabled: Boolean,
    val compact: Boolean,
    val viewModel: SportsViewModel,
    val itemsState: StateReader,
    val adsState: StateReader,
    val screenName: ScreenName,
    val context: Context,
    val isExpanded: String,
    val listState: ContentPadding,
    val isRefreshing: MutableValue,
    val isFiltered: MutableValue
) : Function4<LazyLayoutSlots, Int, Composer, Int, Unit> {
    override fun invoke(items: LazyLayoutSlots, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's flags say nothing about index, the composer is asked, and dirty
        // records 32 if index changed or 16 if not. For example, changed 0 with an unchanged index
        // gives dirty 16.
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // 引数に変更がなければ再構成をスキップする
        if ((dirty and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This branch runs whenever the skip test fails. For example, dirty 16 and 0x91 is 16
            // rather than 144, so a call with changed 0 never skips. A null or empty page emits
            // nothing for this slot.
            val invoke = timeline.get(index) as List<*>?
            if (invoke != null && invoke.isNotEmpty()) {
                composer.startReplaceableGroup(695229932)
                // Only adsEnabled and compact key this slot, so a new page list on its own does
                // not rebuild the derived state.
                val changed1 = composer.changed(adsEnabled) or composer.changed(compact)
                var rememberedValue = composer.rememberedValue()
                if (changed1 || rememberedValue === GroupMarkers.EMPTY) {
                    rememberedValue = Effects.derivedStateOf(
                        ContentPaddingCallback(
                            listState,
                            adsEnabled,
                            compact,
                            invoke,
                            isRefreshing,
                            0
                        )
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                val adsKeyState: StateReader = rememberedValue as StateReader
                composer.endReplaceableGroup(false)
                // The derived value is read once per pass and passed, together with the remembered
                // LambdaDispatcher, to launchedEffect below.
                val value: Any? = adsKeyState.value
                composer.startReplaceableGroup(695246944)
                val changed2 = composer.changed(adsKeyState)
                // The dispatcher is replaced when the derived-state object, either flag or the
                // view model instance changes.
                val changed3 = composer.changed(adsEnabled) or changed2 or
                    composer.changedInstance(viewModel) or composer.changed(compact)
                var rememberedValue2 = composer.rememberedValue()
                if (changed3 || rememberedValue2 === GroupMarkers.EMPTY) {
                    rememberedValue2 = LambdaDispatcher(
                        adsKeyState,
                        adsEnabled,
                        viewModel,
                        compact,
                        null,
                        0
                    )
                    composer.updateRememberedValue(rememberedValue2)
                }
                val effect = rememberedValue2 as Function2<*, *, *>
                composer.endReplaceableGroup(false)
                Effects.launchedEffect(composer, value, effect)
                val refreshing: Boolean = isRefreshing.value as Boolean
                val title = viewModel.title
                val articles = e_2.M(invoke)
                val ads = e_2.M(itemsState.value as Iterable<*>)
                composer.startReplaceableGroup(695267101)
                val changed6 = composer.changedInstance(viewModel)
                var rememberedValue3 = composer.rememberedValue()
                if (changed6 || rememberedValue3 === GroupMarkers.EMPTY) {
                    // This is a bound reference to SportsViewModel.requestAds, which takes a
                    // Context and an advertisement item. It is rebuilt only when the view model
                    // instance changes.
                    rememberedValue3 = MethodReference(
                        2,
                        viewModel,
                        SportsViewModel::class.java,
                        "requestAds",
                        "requestAds(Landroid/content/Context;Lcom/ixvano/android/dmenunews/domain/timeline/article/model/TimelineItem\$Advertisement;)V",
                        0,
                        6
                    )
                    composer.updateRememberedValue(rememberedValue3)
                }
                val requestAds = rememberedValue3 as FunctionHandle
                composer.endReplaceableGroup(false)
                // Unlike the callbacks, the show-ads value is not remembered. It is recomputed on
                // every pass from the current snapshot items, the index and this page.
                val showAds = a4_2.C(timeline.snapshot().items, index, invoke)
                val filtered: Boolean = isFiltered.value as Boolean
                val onRequestAds = requestAds as Function2<*, *, *>
                composer.startReplaceableGroup(695281551)
                val changed8 = composer.changedInstance(viewModel) or composer.changedInstance(context) or
                    composer.changedInstance(screenName) or composer.changed(isExpanded)
                var rememberedValue4 = composer.rememberedValue()
                if (changed8 || rememberedValue4 === GroupMarkers.EMPTY) {
                    // The click handler captures the view model, context, screen name and
                    // isExpanded, and a change in any of the four replaces it.
                    rememberedValue4 = UiActionLambda(
                        viewModel,
                        context,
                        screenName,
                        isExpanded,
                        3
                    )
                    composer.updateRememberedValue(rememberedValue4)
                }
                val clickHandler = rememberedValue4 as Function1<*, *>
                composer.endReplaceableGroup(false)
                composer.startReplaceableGroup(695293277)
                val changed9 = composer.changedInstance(viewModel) or composer.changedInstance(screenName) or
                    composer.changed(isExpanded)
                var rememberedValue5 = composer.rememberedValue()
                if (changed9 || rememberedValue5 === GroupMarkers.EMPTY) {
                    // This handler is keyed like the click handler except that it does not capture
                    // context.
                    rememberedValue5 = ActionHandler(viewModel, screenName, isExpanded, 6)
                    composer.updateRememberedValue(rememberedValue5)
                }
                val actionHandler = rememberedValue5 as Function1<*, *>
                composer.endReplaceableGroup(false)
                // articles and ads both pass through e_2.M first. adsKeyState goes in as the state
                // object itself, while its value was used above for the effect.
                ArticleList.render(
                    articles, ads, onRequestAds, adsState, showAds, adsKeyState, screenName, null, false,
                    refreshing, filtered, null, null, null, null, null, 0, clickHandler, actionHandler, null,
                    title, null, false, null, null, null, composer, 0, 65665408
                )
            }
        }
    }
}
