/*
 * Renders one of eight screen bodies through a single Function2, with the kind field choosing the
 * body: a license list, one ranking tab, a row of ranking tabs, region and prefecture lists, an
 * edition header, a tab-added dialog and a splash notification prompt. The five untyped fields are
 * slots whose meaning depends on kind, and the secondary constructors place typed arguments into
 * them in the order each body later casts them back. invoke casts its arguments to a Composer and
 * an Int flag. Each body then either skips when the flags allow it or emits its content,
 * remembering callbacks so they are rebuilt only when their inputs change. Kind 2 creates a kind-1
 * instance for each tab, so those two work together; the other kinds run on their own.
 */
package app.license.ui

import android.content.Context
import android.support.v4.media.session.b_2
import app.actions.ClickActions
import app.actions.RetryActions
import app.analytics2.AnalyticsService
import app.backgrounds.Backgrounds
import app.buttons.PrimaryButtons
import app.checks.InlineChecks
import app.components.ButtonStyle
import app.components.FooterState
import app.components.SemanticsLambdas
import app.composehelpers.ComposerTraceException
import app.dialogs.NotificationPromptTexts
import app.dialogs.TimelineTabDialogTexts
import app.dismiss.DismissActions
import app.edition.EditionHeaderItem
import app.edition.EditionItem
import app.editionactions.EditionActions
import app.footer.FooterBars
import app.graphics.Colors
import app.graphics.Shapes
import app.grouphelpers.GroupHelpers
import app.images.Images
import app.immutable.ImmutableEntries
import app.immutable.ImmutableItems
import app.lambdas.ComposableLambdas
import app.launcher.ResultLauncher
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.BoxScopes
import app.layout.ColumnLayouts
import app.layout.LayoutModifiers
import app.layout.PaddingInsets
import app.layout.Sizes
import app.layout.WeightElement
import app.lazylist.LazyColumns
import app.material.EmptyActions
import app.material.MaterialLocals
import app.material.Texts
import app.node.UiNodeSetters
import app.nodehelpers.NodeHelpers
import app.noop.EmptyCallbacks
import app.prefecture.PrefectureScreenView
import app.prefecture.PrefectureTopBar
import app.progress.EventLogger
import app.ranking.tabs.RankingTabIdNamePair
import app.rankingtabs.RankingTabItems
import app.regionlist.RegionListContent
import app.retry.RetryCallback
import app.scroll.ListState
import app.semantics.Semantics
import app.state.Composer
import app.state.ComposerKt
import app.state.MutableValue
import app.state.NodeUpdater
import app.state.StateReader
import app.tabclick.TabClickCallback
import app.tabcontrol.TabController
import app.tabstate.TabScrollState
import app.testing.TestTags
import app.text.TextAlignment
import app.textbuttons.TextButtons
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.tracking.ScreenViewLambda
import app.tracking.TrackedActionLambda
import app.ui.Alignments
import app.ui.ModifierMaterializer
import app.ui.Modifiers
import app.ranking.UserTab
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import com.ixvano.android.dmenunews.ui.feature.region.LocationState
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionState
import com.ixvano.android.dmenunews.ui.feature.region.RegionComposables
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * Composable content lambda shared by several screens.
 * The [kind] selects which body runs.
 */
class ScreenContentLambda(
    @JvmField val state: Any?,
    @JvmField val navigator: Any?,
    @JvmField val callback: Any?,
    @JvmField val host: Any?,
    @JvmField val onDismiss: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the kind-7 prompt body. onResult goes into callback and analytics into navigator,
     * which matches the casts in renderSplashPrompt, so a different slot order here would make
     * those casts fail.
     */
    constructor(
        launcher: ResultLauncher,
        onResult: Function1<*, *>,
        analytics: AnalyticsService,
        parameter: AnalyticsParameter,
        onFinish: Function0<*>,
    ) : this(launcher, analytics, onResult, parameter, onFinish, 7)

    /**
     * Builds the kind-6 dialog body. The slots receive userTab, analytics, parameter, context and
     * onTabAdded in argument order, which is the order renderTabAddedDialog casts them.
     */
    constructor(
        userTab: UserTab,
        analytics: AnalyticsService,
        parameter: AnalyticsParameter,
        context: Context,
        onTabAdded: Function1<*, *>,
    ) : this(userTab, analytics, parameter, context, onTabAdded, 6)

    /**
     * Builds the kind-3 region body. locationState and analytics trade places, so analytics lands
     * in navigator and the state reader in callback, as renderRegionContent expects.
     */
    constructor(
        footer: FooterState,
        locationState: StateReader,
        analytics: AnalyticsService,
        onItemClick: Function1<*, *>,
        onRetry: Function0<*>,
    ) : this(footer, analytics, locationState, onItemClick, onRetry, 3)

    override fun invoke(p1: Any?, p2: Any?) {
        // Both casts are unchecked, so a first argument that is not a Composer or a second that is
        // not a Number throws ClassCastException.
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Kinds 0 to 6 each map to one body; 7 and any other value, negatives included, reach the
        // splash prompt through else.
        when (kind) {
            0 -> renderLicenseScreen(composer, changed)
            1 -> renderRankingTab(composer, changed)
            2 -> renderRankingTabs(composer, changed)
            3 -> renderRegionContent(composer, changed)
            4 -> renderPrefectureContent(composer, changed)
            5 -> renderEditionHeader(composer, changed)
            6 -> renderTabAddedDialog(composer, changed)
            else -> renderSplashPrompt(composer, changed)
        }
    }

    /**
     * Emits a column holding the top bar and then one of three bodies chosen by the ScreenState
     * subtype in state: a progress indicator, the license list or an error view. Any other subtype
     * throws through ComposerTraceException.create.
     */
    private fun renderLicenseScreen(composer: Composer, changed: Int) {
        // Skips only when the low two flag bits equal 2 and the composer agrees. For example,
        // changed = 2 gives 2 and 3 = 2, so it may skip, while changed = 3 gives 3 and renders.
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The five slots are read as their kind-0 types, so a caller building kind 0 must fill
            // them in exactly this order: state, analytics, list state, entries, model.
            val uiState = this.state as ScreenState
            val analytics = this.navigator as AnalyticsService
            val listState = this.callback as ListState
            val licenses = this.host as ImmutableEntries<*>
            val model = this.onDismiss as LicenseScreenModel
            // Column node
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.START, composer, 0)
            // The key hash, local map and materialized modifier are captured before the node
            // starts and are then written into it by the setters below.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, Modifiers.EMPTY)
            val factory = UiNodeSetters.CONSTRUCTOR
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused, and both paths then receive the same setters.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Every node in this class is set up in the same order: measure policy, locals, key
            // hash, hook, then modifier.
            NodeUpdater.set(composer, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, UiNodeSetters.SET_LOCAL_MAP)
            NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH)
            NodeUpdater.applyHook(composer, UiNodeSetters.NODE_HOOK)
            NodeUpdater.set(composer, modifier, UiNodeSetters.SET_MODIFIER)
            // The top bar is remembered under a fixed key and bound to analytics, and it sits
            // before the state branch, so it shows in all three states.
            h4_2.l(ComposableLambdas.remember(-353529994, TopBarContent(analytics, 0), composer), composer, 6)
            // Each state branch runs inside its own replace group with a distinct key, and each
            // group is closed with end(false) before the branch is left.
            if (uiState is LoadingState) {
                composer.startReplaceGroup(1443601679)
                EventLogger.indicator(0, 1, composer, null)
                composer.end(false)
            } else {
                val loaded = uiState is LoadedState
                val empty = ComposerKt.EMPTY
                if (loaded) {
                    // The screen-view callback is rebuilt only when analytics is reported changed
                    // or nothing has been remembered yet; otherwise the stored instance is reused.
                    val analyticsChanged = GroupHelpers.startGroupsChanged(composer, 1443745271, -1061805831, analytics)
                    var screenView = composer.rememberedValue()
                    if (analyticsChanged || screenView === empty) {
                        screenView = ScreenViewLambda(analytics, 9)
                        composer.updateRememberedValue(screenView)
                    }
                    val onScreenView = screenView as Function1<*, *>
                    composer.end(false)
                    g5_2.f(false, onScreenView, composer, 0, 1)
                    val padding = 16f
                    // A value of 16 on every side gives the list the same inset at top, bottom,
                    // start and end.
                    val contentPadding = PaddingInsets(padding, padding, padding, padding)
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 gives the list the space the column has left after the top
                    // bar, and it also fills the full width.
                    val listModifier = WeightElement(1.0f, true).then(Sizes.FILL_MAX_WIDTH)
                    composer.startReplaceGroup(-1061784702)
                    // The list content is rebuilt when changedInstance reports a different
                    // licenses value, or on first composition when the slot still holds the EMPTY
                    // sentinel.
                    val licensesChanged = composer.changedInstance(licenses)
                    var content = composer.rememberedValue()
                    if (licensesChanged || content === empty) {
                        content = kotlin.collections.a_2(licenses, 2)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.end(false)
                    LazyColumns.column(
                        384, 504, null, null, null, contentPadding, listState, composer, listContent, null,
                        listModifier, false
                    )
                    composer.end(false)
                } else {
                    // A ScreenState that is not loading, loaded or error ends here with an
                    // exception, because the branches cover only those three.
                    if (uiState !is ErrorState) {
                        throw ComposerTraceException.create(-1061810813, composer, false)
                    }
                    composer.startReplaceGroup(1444999066)
                    // error comes from the ErrorState smart cast made by the check above.
                    val error = uiState.error
                    composer.startReplaceGroup(-1061762007)
                    // The close action has no inputs, so it is built once on first composition and
                    // reused after that.
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = EmptyActions(22)
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-1061748310)
                    val modelChanged = composer.changedInstance(model)
                    var retry = composer.rememberedValue()
                    // Retry is rebuilt whenever model changes, so the remembered action stays
                    // bound to the current LicenseScreenModel.
                    if (modelChanged || retry === empty) {
                        retry = RetryActions(model, 28)
                        composer.updateRememberedValue(retry)
                    }
                    val onRetry = retry as Function0<*>
                    composer.end(false)
                    c_2.i(error, onClose, onRetry, null, false, composer, 48, 24)
                    composer.end(false)
                }
            }
            // Closes the column node opened by startReusableNode. end(true) pairs with a node
            // start, while the end(false) calls close replace and remember groups.
            composer.end(true)
        }
    }

    /**
     * Draws a single ranking tab. renderRankingTabs builds it with the tab in state, the selected
     * tab in navigator, scroll states in callback, the controller in host and a click callback in
     * onDismiss.
     */
    private fun renderRankingTab(composer: Composer, changed: Int) {
        // These casts run before the skip check, so wrong slot types throw even when the body
        // would have been skipped.
        val controller = this.host as TabController
        val tab = this.state as RankingTabIdNamePair
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val currentTab = this.state as RankingTabIdNamePair
            // The comparison is equality against a nullable selected tab, so a null navigator
            // leaves isSelected false. A tab with no entry in the scroll-state map gets a null
            // scroll state.
            val isSelected = currentTab == this.navigator as RankingTabIdNamePair?
            val scrollState = (this.callback as Map<*, *>)[tab.id] as TabScrollState?
            composer.startReplaceGroup(1481184771)
            // The select callback captures both controller and tab, so a change to either rebuilds
            // it; otherwise one instance is reused across recompositions.
            val tabChanged = composer.changed(controller) or composer.changedInstance(tab)
            var select = composer.rememberedValue()
            if (tabChanged || select === ComposerKt.EMPTY) {
                select = TabClickCallback(8, controller, tab)
                composer.updateRememberedValue(select)
            }
            val onSelect = select as Function1<*, *>
            composer.end(false)
            RankingTabItems.item(
                currentTab, isSelected, scrollState, onSelect, this.onDismiss as Function1<*, *>, null, composer, 0
            )
        }
    }

    /**
     * Emits one kind-1 tab for each item in rankingTabs, in list order; an empty list emits
     * nothing.
     */
    private fun renderRankingTabs(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val rankingTabs = this.state as ImmutableItems<*>
            val selectedTab = this.navigator as RankingTabIdNamePair?
            val scrollStates = this.callback as Map<*, *>
            val controller = this.host as TabController
            val onTabClick = this.onDismiss as Function1<*, *>
            // Each iteration builds a new kind-1 instance that carries the same selected tab,
            // scroll map, controller and callback, varying only the tab. Its slot order matches
            // the casts in renderRankingTab.
            for (item in rankingTabs) {
                val rankingTab = item as RankingTabIdNamePair
                // Each tab's content is wrapped so that MaterialLocals.LOCAL provides null inside
                // it.
                NodeUpdater.provide(
                    MaterialLocals.LOCAL.provides(null),
                    ComposableLambdas.remember(
                        1097091722,
                        ScreenContentLambda(rankingTab, selectedTab, scrollStates, controller, onTabClick, 1),
                        composer
                    ),
                    composer,
                    56
                )
            }
        }
    }

    /**
     * Emits a box containing two children: a column with the top bar and a body chosen by
     * LocationState, and a footer bar placed at the bottom centre.
     */
    private fun renderRegionContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val footer = this.state as FooterState
            val locationState = this.callback as StateReader
            val analytics = this.navigator as AnalyticsService
            val onRegionClick = this.host as Function1<*, *>
            val onRetry = this.onDismiss as Function0<*>
            // Box node
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val base = Modifiers.EMPTY
            val modifier = ModifierMaterializer.materialize(composer, base)
            val factory = UiNodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters are held in locals so the nested column can reuse them.
            val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = UiNodeSetters.SET_KEY_HASH
            NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
            val nodeHook = UiNodeSetters.NODE_HOOK
            NodeUpdater.applyHook(composer, nodeHook)
            val setModifier = UiNodeSetters.SET_MODIFIER
            NodeUpdater.set(composer, modifier, setModifier)
            // Column node
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.START, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentLocalMap()
            // Both the box and the column materialize the same empty base modifier.
            val columnModifier = ModifierMaterializer.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocalMap, setLocalMap)
            ComposerTraceException.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, columnModifier, setModifier)
            h4_2.l(ComposableLambdas.remember(-19138338, TopBarContent(analytics, 4), composer), composer, 6)
            // The state is read once for branching. Success, Idle, Loading and Error each have a
            // branch, and any other value throws.
            val value = locationState.value as LocationState
            val isSuccess = value is LocationState.Success
            val empty = ComposerKt.EMPTY
            if (isSuccess) {
                val analyticsChanged = GroupHelpers.startGroupsChanged(composer, 344875168, 703860546, analytics)
                var screenView = composer.rememberedValue()
                if (analyticsChanged || screenView === empty) {
                    screenView = ScreenViewLambda(analytics, 20)
                    composer.updateRememberedValue(screenView)
                }
                val onScreenView = screenView as Function1<*, *>
                composer.end(false)
                g5_2.f(false, onScreenView, composer, 0, 1)
                if (!(1.0f > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Besides the weight and full width, this list also gets the theme background
                // colour from ThemeLocals.COLORS, drawn as a rectangle.
                val listModifier = Backgrounds.background(
                    WeightElement(1.0f, true).then(Sizes.FILL_MAX_WIDTH),
                    (composer.consume(ThemeLocals.COLORS) as AppColors).background(),
                    Shapes.RECTANGLE
                )
                composer.startReplaceGroup(703884305)
                // The list content captures both the state reader and the click callback, so a
                // change to either rebuilds it.
                val contentChanged = composer.changed(locationState) or composer.changed(onRegionClick)
                var content = composer.rememberedValue()
                if (contentChanged || content === empty) {
                    content = RegionListContent(locationState, onRegionClick, 3)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composer.end(false)
                LazyColumns.column(0, 510, null, null, null, null, null, composer, listContent, null, listModifier, false)
                composer.end(false)
            } else if (value is LocationState.Idle) {
                // Idle emits an empty replace group, so the column shows only the top bar.
                composer.startReplaceGroup(347739692)
                composer.end(false)
            } else if (value is LocationState.Loading) {
                composer.startReplaceGroup(347854888)
                EventLogger.indicator(0, 1, composer, null)
                composer.end(false)
            } else {
                if (value !is LocationState.Error) {
                    throw ComposerTraceException.create(703860376, composer, false)
                }
                composer.startReplaceGroup(347993427)
                val error = (locationState.value as LocationState.Error).error
                composer.startReplaceGroup(703968850)
                var close = composer.rememberedValue()
                // The close action takes no inputs, so it is created once and reused; onRetry
                // comes straight from the onDismiss slot.
                if (close === empty) {
                    close = EmptyCallbacks(24)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as Function0<*>
                composer.end(false)
                c_2.i(error, onClose, onRetry, null, false, composer, 48, 24)
                composer.end(false)
            }
            // The column must be closed before the footer is emitted, so that the footer becomes
            // the box's second child and not part of the column.
            composer.end(true)
            // The footer modifier is built in this order: base padded by 8 on all sides, aligned
            // bottom-centre in the box, insets padding, then width limited to 0..480.
            val footerPadding = LayoutModifiers.padding(base, 8f)
            val bottomCenter = Alignments.BOTTOM_CENTER
            FooterBars.show(
                footer,
                Sizes.widthIn(
                    LayoutModifiers.insetsPadding(BoxScopes.INSTANCE.align(footerPadding, bottomCenter)),
                    0.0f,
                    480f,
                    1
                ),
                RegionComposables.FOOTER_CONTENT,
                composer,
                390
            )
            // Closes the box node opened at the start of this body.
            composer.end(true)
        }
    }

    /**
     * Has the same shape as the region body, but for PrefectureRegionState. The prefecture string
     * feeds the top bar, the screen-view callback and the error close action, and there is no
     * footer and no Idle branch.
     */
    private fun renderPrefectureContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val prefectureState = this.state as StateReader
            val analytics = this.navigator as AnalyticsService
            // In this kind the callback slot carries the prefecture as a String.
            val prefecture = this.callback as String
            val onPrefectureClick = this.host as Function1<*, *>
            val onRetry = this.onDismiss as Function0<*>
            // Column node
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.START, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, Modifiers.EMPTY)
            val factory = UiNodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, UiNodeSetters.SET_LOCAL_MAP)
            NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH)
            NodeUpdater.applyHook(composer, UiNodeSetters.NODE_HOOK)
            NodeUpdater.set(composer, modifier, UiNodeSetters.SET_MODIFIER)
            // The top bar is built from analytics and the prefecture string.
            h4_2.l(
                ComposableLambdas.remember(1593765462, PrefectureTopBar(3, analytics, prefecture), composer),
                composer,
                6
            )
            val value = prefectureState.value as PrefectureRegionState
            val isSuccess = value is PrefectureRegionState.Success
            val empty = ComposerKt.EMPTY
            if (isSuccess) {
                // The callback is rebuilt when either analytics or the prefecture string changes,
                // so the remembered screen-view callback always holds the current prefecture.
                val screenViewChanged =
                    GroupHelpers.startGroupsChanged(composer, -1655507658, 916427901, analytics) or
                        composer.changed(prefecture)
                var screenView = composer.rememberedValue()
                if (screenViewChanged || screenView === empty) {
                    screenView = PrefectureScreenView(5, analytics, prefecture)
                    composer.updateRememberedValue(screenView)
                }
                val onScreenView = screenView as Function1<*, *>
                composer.end(false)
                g5_2.f(false, onScreenView, composer, 0, 1)
                if (!(1.0f > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val listModifier = Backgrounds.background(
                    WeightElement(1.0f, true).then(Sizes.FILL_MAX_WIDTH),
                    (composer.consume(ThemeLocals.COLORS) as AppColors).background(),
                    Shapes.RECTANGLE
                )
                composer.startReplaceGroup(916449937)
                val contentChanged = composer.changed(prefectureState) or composer.changed(onPrefectureClick)
                var content = composer.rememberedValue()
                if (contentChanged || content === empty) {
                    content = RegionListContent(prefectureState, onPrefectureClick, 4)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composer.end(false)
                LazyColumns.column(0, 510, null, null, null, null, null, composer, listContent, null, listModifier, false)
                composer.end(false)
            } else if (value is PrefectureRegionState.Loading) {
                composer.startReplaceGroup(-1653873245)
                EventLogger.indicator(0, 1, composer, null)
                composer.end(false)
            } else {
                if (value !is PrefectureRegionState.Error) {
                    throw ComposerTraceException.create(916426071, composer, false)
                }
                composer.startReplaceGroup(-1653738364)
                val error = (prefectureState.value as PrefectureRegionState.Error).error
                composer.startReplaceGroup(916491533)
                val prefectureChanged = composer.changed(prefecture)
                var close = composer.rememberedValue()
                // The close action here captures prefecture and is rebuilt when it changes, unlike
                // the input-free close actions of the license and region bodies.
                if (prefectureChanged || close === empty) {
                    close = RetryCallback(prefecture, 2)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as Function0<*>
                composer.end(false)
                c_2.i(error, onClose, onRetry, null, false, composer, 0, 24)
                composer.end(false)
            }
            composer.end(true)
        }
    }

    /**
     * Builds a title for an edition header item, then passes that title, two remembered callbacks
     * and the dialog visibility flag to the header call at the end.
     */
    private fun renderEditionHeader(composer: Composer, changed: Int) {
        // All slots are cast before the skip check. The item must also be an EditionHeaderItem, or
        // the cast below throws.
        val onDialogDismiss = this.host as Function0<*>
        val dialogVisible: StateReader = this.onDismiss as MutableValue
        val parameter = this.callback as AnalyticsParameter
        val analytics = this.navigator as AnalyticsService
        val item = this.state as EditionItem
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val header = item as EditionHeaderItem
            // Old editions with a received date get a dated title. Old editions without one, and
            // all other editions, use only the value derived from editionType.
            val oldEdition = header.isOldEdition
            val editionType = header.editionType
            var title: String?
            if (oldEdition) {
                composer.startReplaceGroup(96613497)
                val receivedAt = header.receivedDate
                composer.startReplaceGroup(695854993)
                if (receivedAt == null) {
                    title = null
                } else {
                    // receivedDate is taken as epoch milliseconds and converted to a local date in
                    // the system zone. LocalDate.now() below uses the same zone, so the today and
                    // yesterday checks agree.
                    val receivedMillis = receivedAt.toLong()
                    val parsedDate = Date(receivedMillis)
                    val receivedLocalDate = LocalDateTime.ofInstant(parsedDate.toInstant(), ZoneId.systemDefault())
                        .toLocalDate()
                    // The date pattern comes from a string resource and is always formatted with
                    // Locale.JAPAN, whatever the device locale.
                    val dateFormat: DateFormat = SimpleDateFormat(
                        b_2.C(R.string.edition_date_format, composer),
                        Locale.JAPAN
                    )
                    val dateString: String
                    // For example, a date received today gives the today string alone, one
                    // received yesterday gives the yesterday string filled with the formatted
                    // date, and one from two days ago gives only the formatted date.
                    if (LocalDate.now() == receivedLocalDate) {
                        composer.startReplaceGroup(-360013158)
                        dateString = b_2.C(R.string.edition_date_today, composer)
                        composer.end(false)
                    } else if (LocalDate.now().minusDays(1L) == receivedLocalDate) {
                        composer.startReplaceGroup(-359711931)
                        dateString = b_2.D(
                            R.string.edition_date_yesterday,
                            arrayOf<Any?>(dateFormat.format(parsedDate)),
                            composer
                        )
                        composer.end(false)
                    } else {
                        // This branch opens and closes an empty group, so each of the three date
                        // cases has its own group key.
                        composer.startReplaceGroup(-359383114)
                        composer.end(false)
                        dateString = dateFormat.format(parsedDate)
                    }
                    // The title joins the date text with the value derived from editionType
                    // through the edition_format_title resource.
                    title = b_2.D(
                        R.string.edition_format_title,
                        arrayOf<Any?>(dateString, y3_2.z(c_2.v(editionType), composer)),
                        composer
                    )
                }
                composer.end(false)
                // When receivedDate was null, title is still null at this point and falls back to
                // the editionType value alone.
                if (title == null) {
                    title = y3_2.z(c_2.v(editionType), composer)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(98736594)
                title = y3_2.z(c_2.v(editionType), composer)
                composer.end(false)
            }
            // The visibility is read from the MutableValue as a Boolean on every composition.
            val isDialogVisible = dialogVisible.value as Boolean
            val isOldEdition = header.isOldEdition
            composer.startReplaceGroup(695929345)
            // open is rebuilt when analytics, parameter or onDialogDismiss changes.
            val openChanged = composer.changedInstance(analytics) or composer.changedInstance(parameter) or
                composer.changed(onDialogDismiss)
            var open = composer.rememberedValue()
            val empty = ComposerKt.EMPTY
            if (openChanged || open === empty) {
                open = EditionActions(analytics, parameter, onDialogDismiss, 7)
                composer.updateRememberedValue(open)
            }
            val onOpen = open as Function0<*>
            // close depends on analytics and parameter and captures dialogVisible, the same state
            // whose value is read above.
            val closeChanged = ComposerTraceException.changedAfterEnd(composer, false, 695832233, analytics) or
                composer.changedInstance(parameter)
            var close = composer.rememberedValue()
            if (closeChanged || close === empty) {
                close = TrackedActionLambda(analytics, parameter, dialogVisible, 25)
                composer.updateRememberedValue(close)
            }
            val onClose = close as Function0<*>
            composer.end(false)
            c_2.h(onOpen, onClose, title, isDialogVisible, isOldEdition, null, composer, 0)
        }
    }

    /**
     * Emits a centred card inside a full-size box. The card holds an image, a centred title and
     * body, a primary add button and a text button.
     */
    private fun renderTabAddedDialog(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val userTab = this.state as UserTab
            val analytics = this.navigator as AnalyticsService
            val parameter = this.callback as AnalyticsParameter
            val context = this.host as Context
            val onTabAdded = this.onDismiss as Function1<*, *>
            val topStart = Alignments.TOP_START
            // Outer box node
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, fillMaxSize)
            val factory = UiNodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = UiNodeSetters.SET_KEY_HASH
            NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
            val nodeHook = UiNodeSetters.NODE_HOOK
            NodeUpdater.applyHook(composer, nodeHook)
            val setModifier = UiNodeSetters.SET_MODIFIER
            NodeUpdater.set(composer, modifier, setModifier)
            val base = Modifiers.EMPTY
            // The card is limited to a width of 0..420, filled with the default light colour and
            // centred in the outer box.
            val limitedWidth = Sizes.widthIn(base, 0.0f, 420f, 1)
            val lightColor = Colors.DEFAULT_LIGHT
            val rectangle = Shapes.RECTANGLE
            val cardBackground = Backgrounds.background(limitedWidth, lightColor, rectangle)
            val center = Alignments.CENTER
            val cardModifier = BoxScopes.INSTANCE.align(cardBackground, center)
            // Card box node
            val cardPolicy = BoxLayouts.measurePolicy(topStart, false)
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocalMap = composer.currentLocalMap()
            val materializedCard = ModifierMaterializer.materialize(composer, cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, cardLocalMap, setLocalMap)
            ComposerTraceException.updateKeyHash(cardKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedCard, setModifier)
            composer.startReplaceGroup(-1309882945)
            // In dark theme the content column takes the theme background; otherwise it repeats
            // the card's light colour.
            val backgroundColor = if (Backgrounds.isDarkTheme(composer)) {
                (composer.consume(ThemeLocals.COLORS) as AppColors).background()
            } else {
                lightColor
            }
            composer.end(false)
            val fillMaxWidth = Sizes.FILL_MAX_WIDTH
            val columnModifier = Backgrounds.background(fillMaxWidth, backgroundColor, rectangle)
            val top = Arrangements.Top
            // Content column node
            val columnPolicy = ColumnLayouts.measurePolicy(top, Alignments.START, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentLocalMap()
            val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocalMap, setLocalMap)
            ComposerTraceException.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedColumn, setModifier)
            // The image fills the width at the top of the column, above the text block.
            Images.image(R.drawable.img_new_tab, "", fillMaxWidth, 0.0f, null, composer, 432, 24)
            val verticalPadding = 24f
            // The text column gets 20 horizontal and 24 vertical padding; the 24 is reused below
            // as the spacer before the buttons.
            val textColumnModifier = LayoutModifiers.paddingSymmetric(base, 20f, verticalPadding).then(fillMaxWidth)
            // Centered text column node
            val textColumnPolicy = ColumnLayouts.measurePolicy(top, Alignments.CENTER_HORIZONTALLY, composer, 48)
            val textKeyHash = composer.compoundKeyHash.hashCode()
            val textLocalMap = composer.currentLocalMap()
            val materializedText = ModifierMaterializer.materialize(composer, textColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, textColumnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, textLocalMap, setLocalMap)
            ComposerTraceException.updateKeyHash(textKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedText, setModifier)
            val title = b_2.C(R.string.timeline_tab_added_to_home, composer)
            val typography = ThemeLocals.TYPOGRAPHY
            val titleStyle = (composer.consume(typography) as AppTypography).title()
            val colors = ThemeLocals.COLORS
            // The title uses the title style and primary text colour. The body below uses the same
            // colour with the body style and no explicit alignment.
            Texts.text(
                title, null, (composer.consume(colors) as AppColors).textPrimary(), 0L, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042
            )
            LayoutModifiers.spacer(composer, Sizes.height(base, 8f))
            val body = b_2.C(R.string.timeline_tab_sort_changeable_in_settings, composer)
            val bodyStyle = (composer.consume(typography) as AppTypography).body()
            Texts.text(
                body, null, (composer.consume(colors) as AppColors).textPrimary(), 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyStyle, composer, 0, 0, 131066
            )
            // Spacing is 8 between title and body and 24 before the buttons.
            LayoutModifiers.spacer(composer, Sizes.height(base, verticalPadding))
            val buttonHorizontal = 16f
            val buttonVertical = 12f
            // The primary button's padding is 16 horizontal and 12 vertical, and 12 is reused as
            // the gap between the two buttons.
            val buttonStyle = ButtonStyle(
                PaddingInsets(buttonHorizontal, buttonVertical, buttonHorizontal, buttonVertical),
                (composer.consume(typography) as AppTypography).button()
            )
            composer.startReplaceGroup(-388821430)
            // The add action captures all five inputs, so a change in any one of them rebuilds it.
            val addChanged = composer.changed(userTab) or composer.changedInstance(analytics) or
                composer.changedInstance(parameter) or composer.changedInstance(context) or
                composer.changed(onTabAdded)
            var add = composer.rememberedValue()
            val empty = ComposerKt.EMPTY
            if (addChanged || add === empty) {
                add = ClickActions(userTab, analytics, parameter, onTabAdded, context, 6)
                composer.updateRememberedValue(add)
            }
            val onAdd = add as Function0<*>
            composer.end(false)
            PrimaryButtons.button(
                onAdd, fillMaxWidth, buttonStyle, null, false, TimelineTabDialogTexts.CONFIRM_LABEL, composer,
                196656, 24
            )
            LayoutModifiers.spacer(composer, Sizes.height(base, buttonVertical))
            val secondaryColors = TextButtons.colors(composer)
            composer.startReplaceGroup(-388745644)
            val laterChanged = composer.changedInstance(analytics) or composer.changedInstance(parameter) or
                composer.changed(onTabAdded)
            var later = composer.rememberedValue()
            if (laterChanged || later === empty) {
                // The later action shares analytics and parameter with the add action, and both
                // actions are given onTabAdded.
                later = TrackedActionLambda(analytics, parameter, onTabAdded, 28)
                composer.updateRememberedValue(later)
            }
            val onLater = later as Function0<*>
            composer.end(false)
            TextButtons.button(
                onLater, secondaryColors, fillMaxWidth, false, TimelineTabDialogTexts.DISMISS_LABEL, composer, 24960
            )
            // Closes the four nested nodes innermost first: text column, content column, card box,
            // then outer box.
            composer.end(true)
            composer.end(true)
            composer.end(true)
            composer.end(true)
        }
    }

    /**
     * Uses the same card layout as the tab dialog, with three differences: the root box carries a
     * remembered semantics block, there is an extra caption line, and the not-now button has a
     * test tag.
     */
    private fun renderSplashPrompt(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            // The semantics block has no inputs, so it is created once and reused.
            composer.startReplaceGroup(1886855362)
            var semantics = composer.rememberedValue()
            val empty = ComposerKt.EMPTY
            if (semantics === empty) {
                semantics = SemanticsLambdas(6)
                composer.updateRememberedValue(semantics)
            }
            val semanticsBlock = semantics as Function1<*, *>
            composer.end(false)
            // The semantics are applied over the full-size modifier before the root box
            // materializes it.
            val rootModifier = Semantics.semantics(fillMaxSize, false, semanticsBlock)
            // Slots are read in the kind-7 order set by the five-argument constructor: launcher in
            // state, onResult in callback, analytics in navigator, parameter in host, onFinish in
            // onDismiss.
            val launcher = this.state as ResultLauncher
            val onResult = this.callback as Function1<*, *>
            val analytics = this.navigator as AnalyticsService
            val parameter = this.host as AnalyticsParameter
            val onFinish = this.onDismiss as Function0<*>
            val topStart = Alignments.TOP_START
            // Outer box node
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, rootModifier)
            val factory = UiNodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = UiNodeSetters.SET_KEY_HASH
            NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
            val nodeHook = UiNodeSetters.NODE_HOOK
            NodeUpdater.applyHook(composer, nodeHook)
            val setModifier = UiNodeSetters.SET_MODIFIER
            NodeUpdater.set(composer, modifier, setModifier)
            val base = Modifiers.EMPTY
            val limitedWidth = Sizes.widthIn(base, 0.0f, 420f, 1)
            val lightColor = Colors.DEFAULT_LIGHT
            val rectangle = Shapes.RECTANGLE
            val cardBackground = Backgrounds.background(limitedWidth, lightColor, rectangle)
            val center = Alignments.CENTER
            val cardModifier = BoxScopes.INSTANCE.align(cardBackground, center)
            // Card box node
            val cardPolicy = BoxLayouts.measurePolicy(topStart, false)
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocalMap = composer.currentLocalMap()
            val materializedCard = ModifierMaterializer.materialize(composer, cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, cardLocalMap, setLocalMap)
            NodeHelpers.updateKeyHash(cardKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedCard, setModifier)
            composer.startReplaceGroup(-76662693)
            val backgroundColor = if (Backgrounds.isDarkTheme(composer)) {
                (composer.consume(ThemeLocals.COLORS) as AppColors).background()
            } else {
                lightColor
            }
            composer.end(false)
            val fillMaxWidth = Sizes.FILL_MAX_WIDTH
            val columnModifier = Backgrounds.background(fillMaxWidth, backgroundColor, rectangle)
            val top = Arrangements.Top
            // Content column node
            val columnPolicy = ColumnLayouts.measurePolicy(top, Alignments.START, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentLocalMap()
            val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocalMap, setLocalMap)
            NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedColumn, setModifier)
            Images.image(R.drawable.img_push_notification, "", fillMaxWidth, 0.0f, null, composer, 432, 24)
            val verticalPadding = 24f
            val textColumnModifier = LayoutModifiers.paddingSymmetric(base, 20f, verticalPadding).then(fillMaxWidth)
            // Centered text column node
            val textColumnPolicy = ColumnLayouts.measurePolicy(top, Alignments.CENTER_HORIZONTALLY, composer, 48)
            val textKeyHash = composer.compoundKeyHash.hashCode()
            val textLocalMap = composer.currentLocalMap()
            val materializedText = ModifierMaterializer.materialize(composer, textColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, textColumnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, textLocalMap, setLocalMap)
            NodeHelpers.updateKeyHash(textKeyHash, composer, setKeyHash, composer, nodeHook)
            NodeUpdater.set(composer, materializedText, setModifier)
            val prompt = b_2.C(R.string.splash_notification_prompt, composer)
            val typography = ThemeLocals.TYPOGRAPHY
            val titleStyle = (composer.consume(typography) as AppTypography).title()
            val colors = ThemeLocals.COLORS
            Texts.text(
                prompt, null, (composer.consume(colors) as AppColors).textPrimary(), 0L, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042
            )
            // A spacing of 8 separates each of the three text lines. The last line uses the
            // secondary text colour and the caption style.
            val spacing = 8f
            LayoutModifiers.spacer(composer, Sizes.height(base, spacing))
            val details = b_2.C(R.string.splash_notification_details, composer)
            val bodyStyle = (composer.consume(typography) as AppTypography).body()
            Texts.text(
                details, null, (composer.consume(colors) as AppColors).textPrimary(), 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066
            )
            LayoutModifiers.spacer(composer, Sizes.height(base, spacing))
            val changeLater = b_2.C(R.string.splash_notification_change_later, composer)
            val captionStyle = (composer.consume(typography) as AppTypography).caption()
            Texts.text(
                changeLater, null, (composer.consume(colors) as AppColors).textSecondary(), 0L, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 130042
            )
            LayoutModifiers.spacer(composer, Sizes.height(base, verticalPadding))
            composer.startReplaceGroup(1509170824)
            // The allow action depends on launcher, onResult, analytics, parameter and onFinish,
            // and it is rebuilt if any of them changes.
            val allowChanged = composer.changedInstance(launcher) or composer.changed(onResult) or
                composer.changedInstance(analytics) or composer.changedInstance(parameter) or
                composer.changed(onFinish)
            var allow = composer.rememberedValue()
            if (allowChanged || allow === empty) {
                allow = ClickActions(launcher, onResult, analytics, parameter, onFinish, 7)
                composer.updateRememberedValue(allow)
            }
            val onAllow = allow as Function0<*>
            composer.end(false)
            // Unlike in the tab dialog, no ButtonStyle is passed here.
            PrimaryButtons.button(
                onAllow, fillMaxWidth, null, null, false, NotificationPromptTexts.CONFIRM_LABEL, composer, 196656, 28
            )
            LayoutModifiers.spacer(composer, Sizes.height(base, 12f))
            val secondaryColors = TextButtons.colors(composer)
            // The test tag lets UI tests find this button by the tag notNowButton.
            val notNowModifier = TestTags.testTag(fillMaxWidth, "notNowButton")
            composer.startReplaceGroup(1509211085)
            // The not-now action also receives onFinish and onResult, so both buttons' actions are
            // given the same pair of callbacks.
            val notNowChanged = composer.changedInstance(analytics) or composer.changedInstance(parameter) or
                composer.changed(onFinish) or composer.changed(onResult)
            var notNow = composer.rememberedValue()
            if (notNowChanged || notNow === empty) {
                notNow = DismissActions(analytics, parameter, onFinish, onResult, 14, false)
                composer.updateRememberedValue(notNow)
            }
            val onNotNow = notNow as Function0<*>
            composer.end(false)
            TextButtons.button(
                onNotNow, secondaryColors, notNowModifier, false, NotificationPromptTexts.DISMISS_LABEL, composer, 24960
            )
            // Closes the text column, content column, card box and root box, in that order.
            composer.end(true)
            composer.end(true)
            composer.end(true)
            composer.end(true)
        }
    }
}
