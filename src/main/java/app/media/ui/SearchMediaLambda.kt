/*
 * Builds the content of the media search screen in two layers. Kind 1 applies the app theme and
 * passes a remembered kind 0 lambda as its content. Kind 0 collects the view model's flows and
 * hands their states, together with remembered callbacks, to com.bumptech.glide.e_2.o. Both kinds
 * skip their body when the low two flag bits equal 2 and the composer is skipping. The activity
 * supplies the view model, the analytics service and the font-size use case, and callbacks bound
 * to it are rebuilt only when the activity instance changes.
 */
package app.media.ui

import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity
import flow.FlowStates
import foundation.MethodReference
import functions.Lambda3
import lambdas.ComposableLambdas
import layout.Sizing
import paging.PagingCollector
import references.FunctionRef
import app.state.Composer
import runtime.Composers
import theme.Themes

class SearchMediaLambda(
    @JvmField val activity: SearchMediaActivity,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                val activity = this.activity
                val viewModelLazy = activity.viewModelLazy
                // For example, changedFlags 2 masks to 2, and the body is skipped if the composer
                // is skipping. Flags masking to 0, 1 or 3 always run the body.
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each run of this branch collects the five streams. Search, history, dialog
                    // and loading states use collectAsState, while the paged results use
                    // PagingCollector.
                    val searchState = FlowStates.collectAsState(viewModelLazy.value.searchState, composer, 0)
                    val searchResults = PagingCollector.collect(viewModelLazy.value.searchResults, composer)
                    val historyState = FlowStates.collectAsState(viewModelLazy.value.historyState, composer, 0)
                    val dialogState = FlowStates.collectAsState(viewModelLazy.value.dialogState, composer, 0)
                    val loadingState = FlowStates.collectAsState(viewModelLazy.value.loadingState, composer, 0)
                    val viewModel = viewModelLazy.value
                    composer.startReplaceGroup(1732669531)
                    // The method reference to showFirstTabAddDialogEnd is rebuilt only when the
                    // view-model instance changes or the slot is empty. While the same view model
                    // stays, the same reference object is passed on.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    if (viewModelChanged || rememberedValue === empty) {
                        val reference = MethodReference(0, viewModel, SearchMediaViewModel::class.java, "showFirstTabAddDialogEnd",
                            "showFirstTabAddDialogEnd()V", 0, 20)
                        composer.updateRememberedValue(reference)
                        rememberedValue = reference
                    }
                    val functionReference = rememberedValue as FunctionRef
                    composer.end(false)
                    val onDialogEnd = functionReference as () -> Unit
                    composer.startReplaceGroup(1732672185)
                    // Each of the four activity-bound callbacks has its own group and slot.
                    // ShowSearchMediaCallback and ShowSearchMediaAction instances are told apart
                    // by their kind, 0 or 1.
                    val activityChanged = composer.changedInstance(activity)
                    var rememberedValue2 = composer.rememberedValue()
                    if (activityChanged || rememberedValue2 === empty) {
                        rememberedValue2 = ShowSearchMediaCallback(activity, 0)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val firstCallback = rememberedValue2 as (Any?) -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(1732674818)
                    val activityChanged2 = composer.changedInstance(activity)
                    var rememberedValue3 = composer.rememberedValue()
                    if (activityChanged2 || rememberedValue3 === empty) {
                        rememberedValue3 = ShowSearchMediaCallback(activity, 1)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    val secondCallback = rememberedValue3 as (Any?) -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(1732678541)
                    val activityChanged3 = composer.changedInstance(activity)
                    var rememberedValue4 = composer.rememberedValue()
                    if (activityChanged3 || rememberedValue4 === empty) {
                        rememberedValue4 = ShowSearchMediaAction(activity, 0)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    val firstAction = rememberedValue4 as Lambda3
                    composer.end(false)
                    composer.startReplaceGroup(1732708345)
                    val activityChanged4 = composer.changedInstance(activity)
                    var rememberedValue5 = composer.rememberedValue()
                    if (activityChanged4 || rememberedValue5 === empty) {
                        rememberedValue5 = ShowSearchMediaAction(activity, 1)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    val secondAction = rememberedValue5 as Lambda3
                    composer.end(false)
                    // The arguments follow a fixed order: the five states, the dialog-end
                    // reference, the two single-argument callbacks, the two Lambda3 actions, then
                    // FillMaxSize. Reordering them would pair the callbacks with the wrong
                    // parameters.
                    com.bumptech.glide.e_2.o(searchState, searchResults, historyState, dialogState, loadingState, onDialogEnd,
                        firstCallback, secondCallback, firstAction, secondAction, Sizing.FillMaxSize, composer, 518)
                }
            }
            else -> {
                val composer = composerArg as Composer
                // This uses the same skip rule as kind 0, with the flags read inline.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = this.activity
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // AppTheme receives false, the article font size fetched from the use case on
                    // each run, the analytics service, and a remembered kind 0 SearchMediaLambda
                    // as its content.
                    Themes.AppTheme(false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.rememberLambda(2025119280, SearchMediaLambda(activity, 0), composer), composer, 3072)
                }
            }
        }
        // Both kinds return Unit.
        return Unit
    }
}
