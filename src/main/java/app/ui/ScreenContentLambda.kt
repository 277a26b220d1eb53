/*
 * Draws one of several Compose content bodies, chosen by an integer case index and fed a single
 * captured value. The one `invoke` method unpacks the composer and the changed flags, then
 * branches on the case index. The captured value is cast to the type that case expects: a header
 * item, a label, a fragment, a screen activity, a menu item and so on. Each branch either skips
 * its group or emits its content. There are three kinds of content: plain text, hand-built row or
 * box layout nodes, and activity screens that collect view-model state and wrap their content in
 * `ThemeHost.themed`.
 */
package app.ui

import android.support.v4.media.session.b_2
import app.accessibility.SemanticsLambda
import app.activity.ActivityProducer
import app.badge.BadgeComposables
import app.badge.BadgeSemantics
import app.callbacks.FragmentAction
import app.campaign.Campaign
import app.compose.ComposableLambdas
import app.composition.KeyHashUpdater
import app.content.ActivityContent
import app.content.LicenseContent
import app.dispatch7.DeepLinkHandler
import app.drawing.Backgrounds
import app.feed.FeedLabel
import app.feed.SectionHeaderItem
import app.flow.FlowCollection
import app.graphics.ColorValues
import app.graphics.Shapes
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.BoxScopeHolder
import app.layout.Paddings
import app.layout.RowPolicies
import app.layout.RowScopeHolder
import app.layout.Sizing
import app.lazy.LazyViewModel
import app.license.ui.LicensesViewModel
import app.material.IconComponents
import app.material.MaterialComponents
import app.material.PopupItem
import app.material.RowContentHolder
import app.material.TextComponents
import app.menu.MenuItem
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.news.ui.SearchViewModel
import app.node.NodeSetters
import app.paging.PagingCollector
import app.platform.TestTags
import app.popup.PopupContents
import app.ranking.RankingRow
import app.resources.Painters
import app.semantics.Semantics
import app.setting.SettingContent
import app.setting.SettingViewModel
import app.settings.darkmode.DarkModeViewModel
import app.settings.fontsize.FontSizeViewModel
import app.push2.PushSettingViewModel
import app.settings.tab.TabSortViewModel
import app.splash.compose.StoppedFragmentContent
import app.state.Composer
import app.state.ComposerDefaults
import app.state.MutableValue
import app.state.NodeUpdater
import app.tabs.ForceTabDialog
import app.terms3.TermsContentHolder
import app.text.TextAlignment
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.browse.BrowseTermsActivity
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import com.ixvano.android.dmenunews.ui.feature.splash.stopped.ApplicationStoppedFragment

/**
 * Composable content bodies; [caseIndex] selects the body, which is invoked with the composer
 * and the changed flags.
 */
class ScreenContentLambda(
    val capturedValue: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each call runs exactly one branch and always returns `Unit`. The caller must pass the
     * `Composer` first and the changed flags second, because both are cast without any check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The shape, the empty sentinel and the base modifier are read on every call, even when
        // the chosen branch then skips. They are shared by several branches below.
        val rectangle = Shapes.rectangle
        val empty = ComposerDefaults.empty
        val modifier = ModifierCompanion.instance
        // A `ClassCastException` is thrown here if the first argument is not a `Composer`. That
        // happens before any branch runs.
        val composer = p1 as Composer
        // The changed flags may arrive as any `Number` and are narrowed to `Int`. Only the low two
        // bits are read below.
        val changed = (p2 as Number).toInt()
        // A mismatch between `caseIndex` and the runtime type of `capturedValue` fails at that
        // branch's cast. In cases 3, 7, 8, 13–16, 18 and 19 the cast sits before the skip check,
        // so a mismatch fails even on a call that would have skipped.
        when (caseIndex) {
            0 -> {
                // The group is skipped only when the low two bits equal 2 and the composer also
                // reports skipping. For example, changed = 6 gives 6 and 3 = 2, which allows a
                // skip, while changed = 1 gives 1 and always draws.
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The section title is drawn over a header-coloured rectangle. The typography
                    // and colours are read from the theme's composition locals on each run.
                    val title = (capturedValue as SectionHeaderItem).title
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).sectionTitle
                    val localColors = ThemeHost.localColors
                    val textColor = (composer.consume(localColors) as AppColors).headerText()
                    // The header background is applied to the base modifier first. The box
                    // alignment, height and padding are then layered on top of that background
                    // modifier, in that order.
                    val background = Backgrounds.background(
                        modifier, (composer.consume(localColors) as AppColors).headerBackground(), rectangle,
                    )
                    val alignment = Alignments.boxAlignment
                    // `Sizing.height` and `paddingAxes` wrap the aligned modifier. This means the
                    // height and padding apply outside the background, as far as their order here
                    // shows.
                    TextComponents.text(
                        title,
                        Paddings.paddingAxes(Sizing.height(BoxScopeHolder.instance.align(background, alignment), 18), 4, 0.0f, 2),
                        textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064,
                    )
                }
            }
            // Draws the text of a `FeedLabel` with default styling. The cast is inside the else
            // branch, so a skipped call never touches the captured value.
            1 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Every styling argument is left at its default, and only the label string and
                    // the composer are supplied.
                    TextComponents.text(
                        (capturedValue as FeedLabel).label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142,
                    )
                }
            }
            // Expects a `Pair` whose first element is a `String`. The second element is never read
            // in this branch.
            2 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This local shadows the property, so the `first` access below goes through
                    // the narrowed `Pair` type.
                    val capturedValue = capturedValue as Pair<*, *>
                    TextComponents.text(
                        capturedValue.first as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142,
                    )
                }
            }
            // Builds the stopped-application screen for an `ApplicationStoppedFragment` inside the
            // themed wrapper.
            3 -> {
                // The fragment is cast before the skip check, so a wrong type fails even on a call
                // that would have skipped.
                val capturedValue = capturedValue as ApplicationStoppedFragment
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Opens a replaceable group around the remembered callback so that its slot
                    // keeps a stable position. The `end(false)` call below closes this group.
                    composer.startReplaceableGroup(-603558330)
                    val invalid = composer.changed(capturedValue)
                    var computedValue = composer.rememberedValue()
                    // A new `FragmentAction` is built when the fragment instance has changed or
                    // when the slot still holds the empty sentinel. Otherwise the callback stored
                    // in the earlier composition is reused.
                    if (invalid || computedValue == empty) {
                        computedValue = FragmentAction(capturedValue, 5)
                        composer.updateRememberedValue(computedValue)
                    }
                    // The remembered value is trusted to be a `Function1`. Only this branch writes
                    // this slot, with a `FragmentAction`.
                    val onBack = computedValue as Function1<*, *>
                    // Closes the group opened above. It must run before the following emits, or
                    // they would land inside the remembered-callback group.
                    composer.end(false)
                    g5_2.f(false, onBack, composer, 0, 1)
                    // The theme takes the fragment's analytics service and the result of its
                    // font-size use case. That use case is executed on every non-skipped
                    // composition.
                    val analyticsService = capturedValue.analyticsService
                    val getArticleFontSizeUseCase = capturedValue.getArticleFontSizeUseCase
                    // The screen body is a remembered `StoppedFragmentContent` keyed by a fixed
                    // integer. It is passed to `themed` as its content slot.
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(2066684042, StoppedFragmentContent(capturedValue), composer),
                        composer, 3072,
                    )
                }
            }
            // Lays out the content of a `RowContentHolder` in a row whose children are centred
            // horizontally and aligned vertically.
            4 -> {
                // Unlike most branches, this one asks the composer whether to execute. It passes
                // the low bit and whether the low two bits differ from 2, and skips to the group
                // end only when told not to execute.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = Arrangements.centered
                    val alignment = Alignments.verticalAlignment
                    val content = (capturedValue as RowContentHolder).content
                    // The row measure policy is built from the centred arrangement and the
                    // vertical alignment, so the children are packed in the middle of the row.
                    val measurePolicy = RowPolicies.measurePolicy(arrangement, alignment, composer, 54)
                    // The compound key hash and the current composition locals are captured before
                    // the node starts. They are written into the node after it exists.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emits the row node and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    // On the first composition a fresh node is created from the factory. On later
                    // runs the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash setter runs only on insert or when the stored hash differs from
                    // the current one. This avoids redundant writes on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // The row's children are emitted inside the row node and receive the shared
                    // row scope instance.
                    content.invoke(RowScopeHolder.instance, composer, 6)
                    // Closes the reusable node opened by `startReusableNode`, so that later emits
                    // become siblings rather than children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits a box with a semantics modifier. Its child content is taken from a
            // `MutableValue` that holds a composable function.
            5 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The semantics block is remembered only when the slot holds the empty
                    // sentinel and has no key. It is therefore created once for this position and
                    // kept across recompositions.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == empty) {
                        semanticsBlock = SemanticsLambda(12)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The base modifier is wrapped with the remembered semantics block. The
                    // `false` argument is passed as given.
                    val semanticsModifier = Semantics.semantics(modifier, false, semanticsBlock as Function1<*, *>)
                    // The holder itself is captured, not its current value. The value is therefore
                    // read afresh on each execution below.
                    val content = capturedValue as MutableValue
                    // The box measure policy uses the content alignment. Unlike the row branches,
                    // it is built without the composer.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = ModifierMaterializer.materialize(composer, semanticsModifier)
                    val factory = NodeSetters.nodeFactory
                    // Emits the box node and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // The current value of the holder is cast to a two-argument function and
                    // invoked with the composer and zero flags. A value of any other type fails
                    // here after the box node has already been started.
                    @Suppress("UNCHECKED_CAST")
                    (content.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // Closes the box node, so that the content invoked above stays inside the box.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws a plain `String` capture with default styling. It uses the same
            // execute-or-skip check as the layout branches.
            6 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComponents.text(
                        capturedValue as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Builds the web view screen from its activity's view-model state.
            7 -> {
                val activity = capturedValue as WebViewActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The view model's UI state flow is collected as Compose state. A new value
                    // recomposes this branch and the content that reads it.
                    val uiState = FlowCollection.collectAsState(activity.viewModel.uiState, composer, 0)
                    val deepLinkDispatcher: DeepLinkHandler = activity.deepLinkDispatcher
                    // The activity is registered with its deep-link dispatcher on every
                    // non-skipped composition, before the theme is applied.
                    deepLinkDispatcher.register(activity)
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // The collected UI state and the activity are captured in an `ActivityContent`
                    // with selector 10. That content is remembered under a fixed key.
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(566564974, ActivityContent(10, activity, uiState), composer),
                        composer, 3072,
                    )
                }
            }
            // Builds the licence screen. Two flows from the activity's `LicensesViewModel` feed
            // the content.
            8 -> {
                val activity = capturedValue as LicenseActivity
                val viewModel = activity.viewModel
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The list state and the detail state are collected separately, so a change in
                    // either one recomposes this branch.
                    val listState = FlowCollection.collectAsState((viewModel.value as LicensesViewModel).listState, composer, 0)
                    val detailState = FlowCollection.collectAsState((viewModel.value as LicensesViewModel).detailState, composer, 0)
                    // Three `ActivityProducer`s with selectors 4, 5 and 6 are supplied to a
                    // `LazyViewModel` for `LicensesViewModel`. The selector 4 producer is passed
                    // in third position.
                    val extrasProducer = ActivityProducer(activity, 4)
                    // This `LazyViewModel` is constructed anew on each non-skipped run. It is
                    // handed to `LicenseContent` together with both collected states.
                    val licensesViewModel = LazyViewModel(
                        LicensesViewModel::class, ActivityProducer(activity, 5), extrasProducer, ActivityProducer(activity, 6),
                    )
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(172581123, LicenseContent(licensesViewModel, detailState, listState), composer),
                        composer, 3072,
                    )
                }
            }
            // Draws a campaign badge from the `Campaign`'s badge text, with a semantics block and
            // a test tag.
            9 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val badgeText = (capturedValue as Campaign).badgeText
                    // A replaceable group holds the remembered `BadgeSemantics`. The block is
                    // created once, when the slot still holds the empty sentinel.
                    composer.startReplaceableGroup(-1146114746)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == empty) {
                        semanticsBlock = BadgeSemantics(0)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val block = semanticsBlock as Function1<*, *>
                    // Closes the semantics group before the badge is emitted. This keeps the badge
                    // outside that group.
                    composer.end(false)
                    // The modifier chain applies the semantics first and then the test tag
                    // `campaignBadge`, which tests can look up.
                    BadgeComposables.campaignBadge(
                        badgeText, TestTags.testTag(Semantics.semantics(modifier, false, block), "campaignBadge"), composer, 0,
                    )
                }
            }
            // Draws the title of a `RankingRow`'s article in caption style, in the theme's
            // secondary text colour.
            10 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = (capturedValue as RankingRow).article.title
                    val textColor = (composer.consume(ThemeHost.localColors) as AppColors).secondaryText()
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).caption
                    // The text fills the available width.
                    TextComponents.text(
                        title, Sizing.fillWidth, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 131064,
                    )
                }
            }
            11 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the `PopupItem` through the material component, with the shared popup
                    // content and no second argument.
                    MaterialComponents.show(capturedValue as PopupItem, null, PopupContents.content, composer, 384)
                }
            }
            // Builds the browse-terms screen. The content is a fixed `TermsContentHolder.content`
            // rather than a remembered lambda, so nothing from the activity reaches it except the
            // theme inputs.
            12 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = capturedValue as BrowseTermsActivity
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService, TermsContentHolder.content,
                        composer, 3072,
                    )
                }
            }
            // Builds the news search screen from paged search results.
            13 -> {
                val activity = capturedValue as SearchNewsActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The search view model's results are collected through `PagingCollector`. The
                    // resulting paging items go into `ActivityContent` with selector 14.
                    val pagingItems = PagingCollector.collect((activity.viewModel.value as SearchViewModel).searchResults, composer)
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(536836194, ActivityContent(14, activity, pagingItems), composer),
                        composer, 3072,
                    )
                }
            }
            // Builds the settings screen from two flows of the activity's `SettingViewModel`.
            14 -> {
                val activity = capturedValue as SettingActivity
                val viewModel = activity.viewModel
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The items state and the dialog state are collected separately.
                    // `SettingContent` receives the activity and both states.
                    val itemsState = FlowCollection.collectAsState((viewModel.value as SettingViewModel).itemsState, composer, 0)
                    val dialogState = FlowCollection.collectAsState((viewModel.value as SettingViewModel).dialogState, composer, 0)
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(1944773044, SettingContent(activity, dialogState, itemsState), composer),
                        composer, 3072,
                    )
                }
            }
            // Builds the dark-mode setting screen from its view model's dark-mode state, wrapped
            // with selector 17.
            15 -> {
                val activity = capturedValue as SettingDarkModeActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val darkModeState = FlowCollection.collectAsState(
                        (activity.viewModel.value as DarkModeViewModel).darkModeState, composer, 0,
                    )
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(-1083307097, ActivityContent(17, activity, darkModeState), composer),
                        composer, 3072,
                    )
                }
            }
            // Builds the font-size setting screen. Its collected state is passed to
            // `ActivityContent` with selector 18.
            16 -> {
                val activity = capturedValue as SettingFontSizeActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSizeState = FlowCollection.collectAsState(
                        (activity.viewModel.value as FontSizeViewModel).fontSizeState, composer, 0,
                    )
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(1480137470, ActivityContent(18, activity, fontSizeState), composer),
                        composer, 3072,
                    )
                }
            }
            // Draws the primary button label of a `ForceTabDialog`.
            17 -> {
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The string resource id and an array holding the dialog's tab name are passed
                    // to `b_2.D`. Its result is the text drawn, with an explicit text alignment.
                    TextComponents.text(
                        b_2.D(
                            R.string.force_tab_add_dialog_primary_button_multiple,
                            arrayOf<Any?>((capturedValue as ForceTabDialog).tabName), composer,
                        ),
                        null, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 2, false, 2, 0, null, null, composer, 0,
                        24960, 240638,
                    )
                }
            }
            // Builds the push setting screen from the push state of `PushSettingViewModel`,
            // wrapped with selector 22.
            18 -> {
                val activity = capturedValue as SettingPushActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val pushState = FlowCollection.collectAsState(
                        (activity.viewModel.value as PushSettingViewModel).pushState, composer, 0,
                    )
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(1060647176, ActivityContent(22, activity, pushState), composer),
                        composer, 3072,
                    )
                }
            }
            // Builds the tab sort screen from the tabs state of `TabSortViewModel`, wrapped with
            // selector 23.
            19 -> {
                val activity = capturedValue as SettingTabSortActivity
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val tabsState = FlowCollection.collectAsState(
                        (activity.viewModel.value as TabSortViewModel).tabsState, composer, 0,
                    )
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.themed(
                        false, getArticleFontSizeUseCase.execute(), analyticsService,
                        ComposableLambdas.remember(38836629, ActivityContent(23, activity, tabsState), composer),
                        composer, 3072,
                    )
                }
            }
            else -> {
                // Every `caseIndex` outside 0–19 lands here, negative values included, and the
                // capture is treated as a `MenuItem`. A capture of any other type fails at the
                // cast.
                if ((changed and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignments.verticalAlignment
                    val item = capturedValue as MenuItem
                    // The row starts its children at the start edge and centres them vertically.
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    // This is the same base modifier that was read before the switch. Both the
                    // icon and the label modifiers are built from it as well.
                    val rowModifier = ModifierCompanion.instance
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    // Emits the row node and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                    // Here the key hash is written through `updateKeyHash`. This branch also
                    // applies a node callback, which the row and box branches above do not.
                    NodeUpdater.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.applyNodeCallback(composer, NodeSetters.nodeCallback)
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // The icon painter is loaded from the menu item's icon resource and tinted
                    // with the theme's icon tint.
                    val painter = Painters.painterResource(item.iconRes, 6, composer)
                    val localColors = ThemeHost.localColors
                    val tint = (composer.consume(localColors) as AppColors).iconTint()
                    // The icon is drawn on a rectangle filled with the fixed icon background
                    // colour and sized to 32. It has no content description.
                    IconComponents.icon(
                        painter, null, Sizing.size(Backgrounds.background(rowModifier, ColorValues.iconBackground, rectangle), 32),
                        tint, composer, 432, 0,
                    )
                    // The label string comes from the item's label resource through `b_2.C`. It is
                    // then drawn in body style and in the secondary text colour.
                    val label = b_2.C(item.labelRes, composer)
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).body
                    val textColor = (composer.consume(localColors) as AppColors).secondaryText()
                    TextComponents.text(
                        label, Paddings.paddingSides(rowModifier, 5, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, style, composer, 48, 24960, 110584,
                    )
                    // Closes the row node, so that the icon and the label are its two children.
                    composer.end(true)
                }
            }
        }
        // `Unit` is the result whichever branch ran, including the skipped paths, which satisfies
        // the `Any?` return type of `Function2`.
        return Unit
    }
}
