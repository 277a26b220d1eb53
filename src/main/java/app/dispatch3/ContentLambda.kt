/*
 * Renders one of many Compose bodies through a single two-argument function: invoke receives a
 * Composer and a changed-flags number, and the integer kind selects which body to emit. Each kind
 * reads owner and arg as the types it expects. These are an activity, fragment, view model holder,
 * State, lambda or plain value, so a kind paired with the wrong objects fails with
 * ClassCastException when invoked. Most branches follow the same order: test whether the group may
 * be skipped, build callbacks cached in the composer's remembered slots, open layout nodes, call a
 * screen or content function, and close the nodes. Kinds 0 and 16 pass new ComposeLambda or
 * ContentLambda instances into ThemeHost.theme, so one screen is composed from several kinds. Kind
 * 12 is the exception: it emits nothing and returns a Boolean equality result.
 */
package app.dispatch3

import tabs.NavigateAction
import app.analytics2.AnalyticsService
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import button.PrimaryButtonKt
import callbacks.ActivityLambda
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import components.ComponentsKt
import composable.ComposableLambda
import composable.ComposableLambdaFactory
import compose.LayoutHelper
import content.LayoutContentHelper
import daccount.DaccountActionLambda
import daccount.DaccountSettingUiState
import daccount.DaccountSettingViewModel
import darkmode.SettingDarkModeUiState
import darkmode.SettingDarkModeViewModel
import events.IgnoringLambda
import expired.ActionDispatcherHolder
import app.mainscreen.NoOpPointerHandler
import flow.FlowStateKt
import settings.fontsize.SettingFontSizeUiState
import settings.fontsize.SettingFontSizeViewModel
import foundation.FoundationKt
import foundation.ReceiverReference
import foundation.StringLambda
import graphics.RectangleShapes
import input.PointerInputModifiers
import keys.CompositeKeyHelper
import launcher.ResultLauncher
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.PaddingSpec
import layout.Paddings
import layout.RowLayout
import layout.RowScopeImpl
import layout.SizeModifiers
import lazylist.LazyListKt
import license.LicenseHeaderLambda
import licenses.LicenseListLambda
import lifecycle.ViewModelHolder
import material.ContentItem
import animation.sheet.IconBox
import app.state.MutableValue
import app.text2.ParagraphStyle
import material.ScaffoldKt
import material.SizeDefaults
import animation.sheet.TextBlock
import material.UnsafeValueCache
import navigation.NavigationHost
import node.NodeSetters
import placement.LayoutModifiers
import push.ContentLambdaInvoke
import push.PushSettingState
import app.push2.PushSettingViewModel
import pushscreen.Callback
import reference.ReferenceLambda
import resources.PainterResources
import app.state.Composer
import runtime.Composers
import runtime.NodeUpdater
import runtime.ObservableState
import runtime.State
import app.ui.search.SearchComposeKt
import app.news.ui.SearchViewModel
import app.news.ui.SearchWordHandler
import app.news.ui.SwitchedFunction0
import semantics.SemanticsModifiers
import shape.CornerShapes
import state.StateSetterLambda
import tabsort.TabSortAction
import tabsort.TabSortUiState
import tabs.TabsViewModel
import text.TextAlignment
import app.theme.DmenunewsTypography
import app.theme.ThemeHost
import theme.ThemeHostState
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifiers
import vector.AlertDialogState
import widget.Disposable
import app.tabs3.TextLinkButtonStyle

/**
 * Lambda that renders the content for a given kind.
 */
class ContentLambda(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 19, so invoke goes to scaffoldContent, with onDismiss stored as owner and
     * content as arg.
     */
    constructor(onDismiss: Function0<*>, content: ComposableLambda) : this(19, onDismiss, content)

    /**
     * Kind 17: reads the dark-mode UI state from the State in arg and the view model from the
     * SettingDarkModeActivity in owner, then hands both to ComponentsKt.darkModeContent with a
     * remembered selection callback.
     */
    private fun darkModeContent(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        // When the low two bits of the changed flags equal 2 and the composer reports it may skip,
        // the previous output is kept and nothing below runs; any other flag value, for example 0
        // or 1, forces the body to run.
        if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            // arg must be a State whose value is a SettingDarkModeUiState; any other content fails
            // the cast.
            val selectorUiState = (arg as State).value as SettingDarkModeUiState
            val viewModel = (owner as SettingDarkModeActivity).viewModelLazy.value as SettingDarkModeViewModel
            // The replace group brackets the remembered callback so its slot sits at a fixed
            // position; it must be closed by the endGroup(false) below before any other content is
            // emitted.
            s.startReplaceGroup(980216882)
            val changedViewModel = s.changedInstance(viewModel)
            var obj1 = s.rememberedValue()
            // A new callback is built only on the first composition (the slot still holds
            // Composers.Empty) or when changedInstance sees a different view model object;
            // otherwise the cached lambda is reused, so the screen receives the same callback
            // instance across recompositions.
            if (changedViewModel || obj1 === Composers.Empty) {
                obj1 = ReferenceLambda(1, viewModel, SettingDarkModeViewModel::class.java, "onSelect",
                    "onSelect(Lcom/ixvano/android/dmenunews/domain/setting/model/AppThemeDarkMode;)V", 0, 26)
                s.updateRememberedValue(obj1)
            }
            val onEvent = obj1 as Function1<Any?, Unit>
            s.endGroup(false)
            // The body fills the whole available size.
            ComponentsKt.darkModeContent(selectorUiState, onEvent, SizeModifiers.fillMaxSize, s, 384)
        }
        return Unit
    }

    /**
     * Kind 18 follows the same steps as darkModeContent, with the font-size UI state,
     * SettingFontSizeViewModel and a callback bound to its onSelect.
     */
    private fun fontSizeContent(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            val uiState = (arg as State).value as SettingFontSizeUiState
            val viewModel = (owner as SettingFontSizeActivity).viewModelLazy.value as SettingFontSizeViewModel
            s.startReplaceGroup(-1221737148)
            val changedViewModel = s.changedInstance(viewModel)
            var obj2 = s.rememberedValue()
            if (changedViewModel || obj2 === Composers.Empty) {
                obj2 = ReferenceLambda(1, viewModel, SettingFontSizeViewModel::class.java, "onSelect",
                    "onSelect(Lcom/ixvano/android/dmenunews/domain/setting/model/ArticleFontSize;)V", 0, 27)
                s.updateRememberedValue(obj2)
            }
            val onEvent = obj2 as Function1<Any?, Unit>
            s.endGroup(false)
            // The state, the cached callback and fillMaxSize go to d_2.j together with the
            // composer.
            com.bumptech.glide.d_2.j(uiState, onEvent, SizeModifiers.fillMaxSize, s, 384)
        }
        return Unit
    }

    /**
     * Kind 19, created by the secondary constructor: owner is the dismiss callback and arg the
     * inner content, which is wrapped in TextLinkButtonStyle before going into the scaffold.
     */
    private fun scaffoldContent(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            val onClosed = owner as Function0<Unit>
            val shape = CornerShapes.rounded(4)
            val background = ComponentsKt.dialogColors(s)
            val content = ComposableLambdaFactory.create(2131670019, TextLinkButtonStyle(arg as ComposableLambda, 1), s)
            // The scaffold receives the dismiss callback, an empty modifier, a 4-unit rounded
            // shape and the dialog colors read from ComponentsKt.dialogColors for this composer.
            ScaffoldKt.scaffold(onClosed, Modifiers.Empty, true, shape, background, null, null, null, content, s,
                805306368, 480)
        }
        return Unit
    }

    /**
     * Kind 20: an optional icon followed by a text line; owner is a nullable AlertDialogState and
     * arg the text, which must be a non-null String.
     */
    private fun messageContent(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            // The icon is emitted inside its own replace group, so whether it is present or absent
            // does not shift the slots of the text that follows.
            s.startReplaceGroup(2017109264)
            val alertDialogState = owner as AlertDialogState?
            if (alertDialogState != null) {
                IconBox.icon(alertDialogState, null, null, 0L, s, 48, 12)
            }
            s.endGroup(false)
            // The text is padded by 4f in the first padding position and 0 in the others.
            TextBlock.text(arg as String, Paddings.paddingDefaults(Modifiers.Empty, 4f, 0.0f, 0.0f, 0.0f, 14), 0L,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, s, 48, 0, 262140)
        }
        return Unit
    }

    /**
     * Kind 21: calls the three-argument content lambda in owner with the non-null value from arg,
     * the composer and 0.
     */
    private fun contentHost(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            val content = owner as Function3<Any?, Any?, Any?, Any?>
            // requireNotNull throws IllegalArgumentException when arg is null, so the content is
            // never called with a missing value.
            val value = requireNotNull(arg as Disposable?)
            content.invoke(value, s, 0)
        }
        return Unit
    }

    /**
     * Kind 22: the push-setting screen, fed with the State in arg, an onEvent callback bound to
     * the view model and a back callback bound to the activity.
     */
    private fun pushSettingsContent(o1: Any?, o2: Any?): Any? {
        val s = o1 as Composer
        val changed = (o2 as Number).toInt()
        // The activity cast happens before the skip check, so a wrong owner type fails even on a
        // recomposition that would have been skipped.
        val activity = owner as SettingPushActivity
        if ((changed and 3) == 2 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            val uiState = (arg as State).value as PushSettingState
            val viewModel = activity.viewModelLazy.value as PushSettingViewModel
            s.startReplaceGroup(-1935297329)
            val changedViewModel = s.changedInstance(viewModel)
            var obj1 = s.rememberedValue()
            val composerEmpty = Composers.Empty
            // The onEvent callback is rebuilt only when the view model instance changes or on
            // first composition.
            if (changedViewModel || obj1 === composerEmpty) {
                val span = ContentLambdaInvoke(1, viewModel, PushSettingViewModel::class.java, "onEvent",
                    "onEvent(Lcom/ixvano/android/dmenunews/ui/feature/setting/push/SettingPushCheckChanged;)V",
                    0, 0)
                s.updateRememberedValue(span)
                obj1 = span
            }
            val onEvent = obj1 as Function1<Any?, Unit>
            s.endGroup(false)
            // The back callback has its own group and is keyed only on the activity, so a new view
            // model does not rebuild it.
            s.startReplaceGroup(-1935294673)
            val changedActivity = s.changedInstance(activity)
            var other = s.rememberedValue()
            if (changedActivity || other === composerEmpty) {
                other = ActivityLambda(activity, 11)
                s.updateRememberedValue(other)
            }
            val onClickBack = other as Function0<Unit>
            s.endGroup(false)
            // Both cached callbacks and the state go to Callback.pushSettingScreen; the null
            // leaves the modifier argument unset.
            Callback.pushSettingScreen(uiState, onEvent, onClickBack, null, s, 0)
        }
        return Unit
    }

    /**
     * Dispatches on kind; kinds 0 to 16 are written inline, 17 to 22 go to the private methods
     * above, and any other value, including negatives, falls into the tab-sort branch at the end.
     * The shared locals are computed before the when, for every kind.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val rectangle = RectangleShapes.rectangle
        val modifier = Modifiers.Empty
        val composerEmpty = Composers.Empty
        return when (kind) {
            0 -> { // splash screen themed content
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Kind 0: owner must be the SplashFragment and arg the Android View that the inner
                // ComposeLambda receives.
                val fragment = owner as SplashFragment
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    // The view model's uiStateLiveData is collected into a State on each
                    // non-skipped composition and passed to the inner ComposeLambda.
                    val uiState = FlowStateKt.collectAsState(fragment.splashViewModel.uiStateLiveData, s, 0)
                    val analytics = fragment.preferences
                    val getArticleFontSizeUseCase = fragment.navigator
                    // ThemeHost.theme receives fragment.navigator.observeSettings() and
                    // fragment.preferences; its content lambda is created through the factory with
                    // this composer, so the splash body is composed inside the theme.
                    ThemeHost.theme(false, getArticleFontSizeUseCase.observeSettings(), analytics,
                        ComposableLambdaFactory.create(-1897773003,
                            ComposeLambda(fragment, arg as android.view.View, uiState, 0), s), s, 3072)
                }
                Unit
            }
            1 -> { // splash terms-of-service update notice
                // Kind 1 builds two nested layout nodes: a full-size box that centers a
                // 16f-padded, wrap-content column. The column holds the logo, three texts, a
                // primary button and a text button, separated by spacers of 24, 8, 8, 40 and 16.
                val s = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val center = Alignments.center
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    // owner and arg must both be zero-argument callbacks; they back the primary
                    // button and the text button.
                    val onClickBack = owner as Function0<Unit>
                    val onClearSearchWord = arg as Function0<Unit>
                    val boxPolicy = BoxLayout.boxMeasurePolicy(center, false)
                    // The composite key hash, local map and materialized modifier are read before
                    // the node is opened, because the setters below write them into that node.
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, fillMaxSize)
                    val factory = NodeSetters.factory
                    // On first composition (inserting) a new node is created from the factory; on
                    // later compositions the existing node is reused. Either way the node stays
                    // open until the matching endGroup(true) below.
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(s, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(s, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.setKeyHash(s, compositeKeyHash, setKeyHash)
                    val onAttach = NodeSetters.onAttach
                    NodeUpdater.initialize(s, onAttach)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(s, materialized, setModifier)
                    val spacing16 = 16f
                    // wrapContentSize applied after paddingAll(16f) sizes the column to its
                    // children plus 16f on every side.
                    val columnModifier = SizeModifiers.wrapContentSize(Paddings.paddingAll(modifier, spacing16), null, 3)
                    val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center,
                        Alignments.centerHorizontally, s, 54)
                    val compositeKeyHash1 = s.compositeKeyHash.hashCode()
                    val localMap1 = s.currentCompositionLocalMap()
                    val materialized1 = ComposedModifiers.materialize(s, columnModifier)
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, columnMeasurePolicy, setMeasurePolicy)
                    NodeUpdater.set(s, localMap1, setLocalMap)
                    // The column node writes its key hash and attach step through
                    // LayoutHelper.setKeyHash, with the same setters the box used.
                    LayoutHelper.setKeyHash(compositeKeyHash1, s, setKeyHash, s, onAttach)
                    NodeUpdater.set(s, materialized1, setModifier)
                    FoundationKt.image(PainterResources.painter(R.drawable.app_logo_brand, 6, s), null, null, null, s,
                        48, 124)
                    Paddings.spacer(s, SizeModifiers.height(modifier, 24f))
                    // Each text comes from b_2.C with a string resource id and the composer, and
                    // is styled with typography read from ThemeHost.localTypography through
                    // consume.
                    val text = android.support.v4.media.session.b_2.C(
                        R.string.splash_notice_terms_of_service_update, s)
                    val provider = ThemeHost.localTypography
                    val title = (s.consume(provider) as DmenunewsTypography).title
                    TextBlock.text(text, null, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        title, s, 0, 0, 130046)
                    val spacing8 = 8f
                    Paddings.spacer(s, SizeModifiers.height(modifier, spacing8))
                    val text1 = android.support.v4.media.session.b_2.C(
                        R.string.splash_terms_updated_due_to_version_upgrade, s)
                    val body = (s.consume(provider) as DmenunewsTypography).body
                    TextBlock.text(text1, null, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        body, s, 0, 0, 130046)
                    Paddings.spacer(s, SizeModifiers.height(modifier, spacing8))
                    val text2 = android.support.v4.media.session.b_2.C(R.string.splash_please_accept_new_terms, s)
                    val body1 = (s.consume(provider) as DmenunewsTypography).body
                    TextBlock.text(text2, null, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        body1, s, 0, 0, 130046)
                    Paddings.spacer(s, SizeModifiers.height(modifier, 40f))
                    // The button is limited to 0–480f wide through widthIn and then wraps its
                    // content.
                    val buttonColors = PrimaryButtonKt.colors(s)
                    val buttonModifier = SizeModifiers.wrapContentSize(
                        SizeModifiers.widthIn(modifier, 0.0f, 480f, 1), null, 3)
                    s.startReplaceGroup(1697325820)
                    // changed compares by equality, not identity, so an equal but new onClickBack
                    // object keeps the cached CallbackLambda. A lambda that is not equal rebuilds
                    // it on this composition.
                    val changedOnClickBack = s.changed(onClickBack)
                    var obj = s.rememberedValue()
                    if (changedOnClickBack || obj === composerEmpty) {
                        obj = CallbackLambda(2, onClickBack)
                        s.updateRememberedValue(obj)
                    }
                    val onClickBack2 = obj as Function0<Unit>
                    s.endGroup(false)
                    // The button's label comes from SplashComposables.primaryButtonLabel, not from
                    // a string loaded here.
                    PrimaryButtonKt.button(onClickBack2, buttonModifier, true, buttonColors,
                        SplashComposables.primaryButtonLabel, s, 25008, 0)
                    Paddings.spacer(s, SizeModifiers.height(modifier, spacing16))
                    val textButtonColors = ComponentsKt.textButtonColors(s)
                    val fillMaxWidth = SizeModifiers.fillMaxWidth
                    val horizontalPadding = 10f
                    val verticalPadding = 6f
                    // The text button spans the full width, with horizontalPadding (10f) and
                    // verticalPadding (6f) alternating across the four padding arguments.
                    val textButtonModifier = Paddings.padding(fillMaxWidth, horizontalPadding, verticalPadding,
                        horizontalPadding, verticalPadding)
                    s.startReplaceGroup(1697349881)
                    // The second callback is cached the same way as the first, keyed by equality
                    // on the callback from arg.
                    val changedOnClear = s.changed(onClearSearchWord)
                    var obj1 = s.rememberedValue()
                    if (changedOnClear || obj1 === composerEmpty) {
                        obj1 = CallbackLambda(3, onClearSearchWord)
                        s.updateRememberedValue(obj1)
                    }
                    val onClearSearchWord1 = obj1 as Function0<Unit>
                    s.endGroup(false)
                    ComponentsKt.textButton(onClearSearchWord1, textButtonModifier, textButtonColors, null, true,
                        SplashComposables.textButtonLabel, s, 221232, 8)
                    // The first endGroup(true) closes the column node and the second closes the
                    // box node, balancing the two startReusableNode calls; dropping either leaves
                    // the node tree unbalanced.
                    s.endGroup(true)
                    s.endGroup(true)
                }
                Unit
            }
            2 -> { // row with minimum size and inner padding
                // Kind 2: a row whose modifier combines the default minimum size from SizeDefaults
                // with the PaddingSpec in owner; arg is the row content.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                // shouldExecute receives bit 0 of the changed flags and whether the low two bits
                // differ from 2. When it returns false, the group is skipped instead of being
                // recomposed.
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = Paddings.paddingValues(
                        SizeModifiers.defaultMinSize(modifier, SizeDefaults.minWidth, SizeDefaults.minHeight),
                        owner as PaddingSpec)
                    val arrangement = Arrangements.center
                    val middle = Alignments.centerVertically
                    val footer = arg as ComposableLambda
                    // The row centers its children horizontally and vertically.
                    val rowPolicy = RowLayout.rowMeasurePolicy(arrangement, middle, s, 54)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, rowModifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, rowPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(s, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no update on
                    // recomposition.
                    if (s.inserting || s.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHelper.updateKeyHash(compositeKeyHash, s, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(s, materialized, NodeSetters.setModifier)
                    // The content runs while the row node is open, so what it emits becomes the
                    // row's children; RowScopeImpl.INSTANCE is passed as its receiver scope.
                    footer.invoke(RowScopeImpl.INSTANCE, s, 6)
                    s.endGroup(true)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            3 -> { // content with provided text style
                // Kind 3: owner must be an UnsafeValueCache whose textStyle is provided to the
                // content lambda in arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextBlock.provideTextStyle((owner as UnsafeValueCache).textStyle, arg as ComposableLambda, s, 0)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            4 -> { // content inside a box
                // Kind 4: a top-start box around the content lambda in owner, which receives the
                // ParagraphStyle from arg as its first parameter.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val content = owner as ComposableLambda
                    val textStyle = arg as ParagraphStyle
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, modifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, boxPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(s, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (s.inserting || s.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHelper.updateKeyHash(compositeKeyHash, s, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(s, materialized, NodeSetters.setModifier)
                    // The content runs inside the open box node, which the endGroup(true) that
                    // follows closes.
                    content.invoke(textStyle, s, 6)
                    s.endGroup(true)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Kind 5: calls the content lambda in owner with the ContentItem from arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val content = owner as ComposableLambda
                    val model = arg as ContentItem?
                    content.invoke(model!!, s, 0)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Kind 6: passes the MutableValue from arg straight to the content lambda in
                // owner.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (owner as ComposableLambda).invoke(arg as MutableValue, s, 6)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Kind 7: passes the ArrayList from arg to the content lambda in owner; any other
                // list type fails the cast.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (owner as ComposableLambda).invoke(arg as ArrayList<*>, s, 0)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            8 -> { // box that reports its placement to the state
                // Kind 8: a top-start box whose onGloballyPositioned callback writes into the
                // ObservableState held in owner, with the content lambda from arg inside the box.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val holder = owner as ObservableState
                    var callback = s.rememberedValue()
                    // The StateSetterLambda is cached without any key, so it is built once per
                    // slot and keeps the holder seen on first composition, even if owner later
                    // refers to another holder.
                    if (callback === composerEmpty) {
                        callback = StateSetterLambda(holder, 21)
                        s.updateRememberedValue(callback)
                    }
                    val placedModifier = LayoutModifiers.onGloballyPositioned(modifier, callback as Function1<Any?, Unit>)
                    val content = arg as ComposableLambda
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, placedModifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, boxPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(s, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (s.inserting || s.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHelper.updateKeyHash(compositeKeyHash, s, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(s, materialized, NodeSetters.setModifier)
                    // The content from arg is emitted into the box through
                    // LayoutContentHelper.boxContent.
                    LayoutContentHelper.boxContent(0, content, s, true)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            9 -> { // box with semantics built from the text
                // Kind 9: a top-start box with a semantics modifier built from the String in
                // owner, containing the content lambda from arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                // The String cast runs before the skip check, so a non-String owner fails even
                // when the group would have been skipped.
                val value = owner as String
                if (s.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The semantics callback is rebuilt when the text changes by equality; an
                    // equal string keeps the cached StringLambda.
                    val changedValue = s.changed(value)
                    var callback = s.rememberedValue()
                    if (changedValue || callback === composerEmpty) {
                        callback = StringLambda(value, 3)
                        s.updateRememberedValue(callback)
                    }
                    // SemanticsModifiers.semantics gets false and the cached callback, which fills
                    // in the semantics from the captured text.
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false,
                        callback as Function1<Any?, Unit>)
                    val content = arg as ComposableLambda
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, semanticsModifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, boxPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(s, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (s.inserting || s.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHelper.updateKeyHash(compositeKeyHash, s, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(s, materialized, NodeSetters.setModifier)
                    LayoutContentHelper.boxContent(0, content, s, true)
                } else {
                    s.skipToGroupEnd()
                }
                Unit
            }
            10 -> { // web view screen
                // Kind 10: builds five cached callbacks from the WebViewActivity in owner and its
                // viewModel, then passes them with the web state and the UrlSource from arg to
                // WebPageScreen.screen.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                val activity = owner as WebViewActivity
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val webState = activity.viewModel.webState
                    val viewModel = activity.viewModel
                    // activity.viewModel is read again before each callback group, and each group
                    // is keyed with changedInstance on the instance read at that point.
                    s.startReplaceGroup(-1419713606)
                    val changedViewModel = s.changedInstance(viewModel)
                    var onTabSelected = s.rememberedValue()
                    if (changedViewModel || onTabSelected === composerEmpty) {
                        onTabSelected = ReferenceLambda(1, viewModel, LoginWebViewModel::class.java, "onEvent",
                            "onEvent(Lcom/ixvano/android/dmenunews/ui/common/webview/WebViewUIEvent;)V", 0, 6)
                        s.updateRememberedValue(onTabSelected)
                    }
                    val onEvent = onTabSelected as Function1<Any?, Unit>
                    s.endGroup(false)
                    val viewModel1 = activity.viewModel
                    s.startReplaceGroup(-1419711445)
                    val changedViewModel1 = s.changedInstance(viewModel1)
                    var displayError1 = s.rememberedValue()
                    if (changedViewModel1 || displayError1 === composerEmpty) {
                        // UrlLoadHandler adapts the view model's four-argument
                        // shouldOverrideUrlLoading, so the screen gets a Function4 that returns
                        // Boolean.
                        displayError1 = UrlLoadHandler(4, viewModel1, LoginWebViewModel::class.java,
                            "shouldOverrideUrlLoading",
                            "shouldOverrideUrlLoading(Ljava/lang/String;Landroid/content/Context;Lcom/ixvano/android/dmenunews/analytics/parameter/ScreenName;Lcom/ixvano/android/dmenunews/analytics/parameter/ButtonId;)Z",
                            0, 0)
                        s.updateRememberedValue(displayError1)
                    }
                    val urlLoading = displayError1 as Function4<Any?, Any?, Any?, Any?, Boolean>
                    s.endGroup(false)
                    // The flag is read from the activity intent on each non-skipped composition;
                    // when the extra is absent it defaults to false.
                    val applyFontScale = activity.intent.getBooleanExtra("apply_font_scale", false)
                    // arg must be a State holding a UrlSource; its current value is passed on as
                    // the screen input.
                    val input = (arg as State).value as UrlSource
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    s.startReplaceGroup(-1419703184)
                    val changedActivity = s.changedInstance(activity)
                    var handler = s.rememberedValue()
                    // The finish callback is keyed on the activity, not on the view model, so only
                    // a new activity object rebuilds it.
                    if (changedActivity || handler === composerEmpty) {
                        handler = ReceiverReference(0, activity, WebViewActivity::class.java, "finish", "finish()V", 0,
                            14)
                        s.updateRememberedValue(handler)
                    }
                    val onFinish = handler as Function0<Unit>
                    s.endGroup(false)
                    val viewModel2 = activity.viewModel
                    s.startReplaceGroup(-1419701795)
                    val changedViewModel2 = s.changedInstance(viewModel2)
                    var action = s.rememberedValue()
                    if (changedViewModel2 || action === composerEmpty) {
                        val reference = ReferenceLambda(1, viewModel2, LoginWebViewModel::class.java, "isGuideUrl",
                            "isGuideUrl(Ljava/lang/String;)Z", 0, 7)
                        s.updateRememberedValue(reference)
                        action = reference
                    }
                    val isGuideUrl = action as Function1<Any?, Boolean>
                    s.endGroup(false)
                    val viewModel3 = activity.viewModel
                    s.startReplaceGroup(-1419699310)
                    val changedViewModel3 = s.changedInstance(viewModel3)
                    var action1 = s.rememberedValue()
                    if (changedViewModel3 || action1 === composerEmpty) {
                        val reference = ReferenceLambda(1, viewModel3, LoginWebViewModel::class.java,
                            "getScreenNameAndButtonIdWithUrl",
                            "getScreenNameAndButtonIdWithUrl(Ljava/lang/String;)Lkotlin/Pair;", 0, 8)
                        s.updateRememberedValue(reference)
                        action1 = reference
                    }
                    // The last callback gives the screen a Pair for a URL, built from the view
                    // model's getScreenNameAndButtonIdWithUrl.
                    val screenNameAndButtonId = action1 as Function1<Any?, Pair<*, *>>
                    s.endGroup(false)
                    WebPageScreen.screen(webState, onEvent, urlLoading, applyFontScale, input, onFinish, isGuideUrl,
                        screenNameAndButtonId, fillMaxSize, s, 100663296)
                }
                Unit
            }
            11 -> { // license list
                // Kind 11 opens a top-start column holding a header (h4_2.l with
                // LicenseHeaderLambda over the AnalyticsService in owner). Under the header it
                // places a full-size, top-center box with a lazy column of the list from arg.
                val s = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val analytics = owner as AnalyticsService
                    val list = arg as List<*>
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, s, 0)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, modifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(s, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(s, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.setKeyHash(s, compositeKeyHash, setKeyHash)
                    val onAttach = NodeSetters.onAttach
                    NodeUpdater.initialize(s, onAttach)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(s, materialized, setModifier)
                    h4_2.l(ComposableLambdaFactory.create(1887531371, LicenseHeaderLambda(analytics, 1), s), s, 6)
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topCenter, false)
                    val compositeKeyHash1 = s.compositeKeyHash.hashCode()
                    val localMap1 = s.currentCompositionLocalMap()
                    val materialized1 = ComposedModifiers.materialize(s, fillMaxSize)
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(s, localMap1, setLocalMap)
                    LayoutHelper.setKeyHash(compositeKeyHash1, s, setKeyHash, s, onAttach)
                    NodeUpdater.set(s, materialized1, setModifier)
                    // The lazy column is capped at 480f wide and centers its items horizontally
                    // inside the full-size box.
                    val listModifier = SizeModifiers.widthIn(modifier, 0.0f, 480f, 1)
                    val horizontal = Alignments.centerHorizontally
                    s.startReplaceGroup(150591903)
                    // Both changed calls are joined with the non-short-circuit or, so each call
                    // runs and keeps its slot on every composition; with || the second call could
                    // be skipped and the remembered values would misalign.
                    val changedArgs = s.changed("4.23.0") or s.changed(list)
                    var callback = s.rememberedValue()
                    if (changedArgs || callback === composerEmpty) {
                        // The list is captured in LicenseListLambda, which the lazy column
                        // receives as its content; a new list that is not equal rebuilds it.
                        callback = LicenseListLambda(1, list)
                        s.updateRememberedValue(callback)
                    }
                    val listContent = callback as Function1<Any?, Unit>
                    s.endGroup(false)
                    LazyListKt.lazyColumn(196614, 478, null, null, null, null, null, s, listContent, horizontal,
                        listModifier, false)
                    // These endGroup(true) calls close the box and then the column node, in
                    // reverse order of opening.
                    s.endGroup(true)
                    s.endGroup(true)
                }
                Unit
            }
            12 -> { // both values equal the captured ones
                // Uses ==, so equals decides and two nulls match. For example, with owner "a" and
                // arg 1, invoke("a", 1) returns true and invoke("a", 2) returns false.
                o1 == owner && o2 == arg
            }
            13 -> { // viewing period expired dialog
                // Kind 13: a full-size box with the background color from the ThemeHostState in
                // owner, centering a 328f-wide surface card. The card holds a column of title and
                // message texts above an outlined text button that calls the callback from arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                val backgroundColor = owner as ThemeHostState
                // The ThemeHostState cast precedes the skip check, so a wrong owner type fails
                // before any skipping decision.
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val backgroundModifier = FoundationKt.background(SizeModifiers.fillMaxSize,
                        backgroundColor.background(), rectangle)
                    // Unit is passed as the pointer-input key, a constant, so the key never
                    // differs between compositions.
                    val onClickableContent = Unit
                    s.startReplaceGroup(385373286)
                    var onClickableClick = s.rememberedValue()
                    // The outer handler is cached once with no key and reused on every later
                    // composition.
                    if (onClickableClick === composerEmpty) {
                        onClickableClick = NoOpPointerHandler.outer
                        s.updateRememberedValue(onClickableClick)
                    }
                    val handler = onClickableClick as PointerInputEventHandler
                    s.endGroup(false)
                    val outerModifier = PointerInputModifiers.pointerInput(backgroundModifier, onClickableContent,
                        handler)
                    val center = Alignments.center
                    val onClose = arg as Function0<Unit>
                    val boxPolicy = BoxLayout.boxMeasurePolicy(center, false)
                    val compositeKeyHash = s.compositeKeyHash.hashCode()
                    val localMap = s.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(s, outerModifier)
                    val factory = NodeSetters.factory
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(s, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(s, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.setKeyHash(s, compositeKeyHash, setKeyHash)
                    val onAttach = NodeSetters.onAttach
                    NodeUpdater.initialize(s, onAttach)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(s, materialized, setModifier)
                    // The card is exactly 328f wide and takes the surface color from the same
                    // ThemeHostState.
                    val cardModifier = FoundationKt.background(SizeModifiers.width(modifier, 328f),
                        backgroundColor.surface(), rectangle)
                    s.startReplaceGroup(834993390)
                    var onClickableClick1 = s.rememberedValue()
                    if (onClickableClick1 === composerEmpty) {
                        // The card gets its own pointer handler, separate from the outer box's
                        // handler.
                        onClickableClick1 = NoOpPointerHandler.inner
                        s.updateRememberedValue(onClickableClick1)
                    }
                    val handler1 = onClickableClick1 as PointerInputEventHandler
                    s.endGroup(false)
                    val innerModifier = PointerInputModifiers.pointerInput(cardModifier, onClickableContent, handler1)
                    val spacing24 = 24f
                    // The card's content is padded with 20f and 24f, and its outer column spaces
                    // children 24f apart.
                    val paddingModifier = Paddings.paddingSymmetric(innerModifier, 20f, spacing24)
                    val middle = Alignments.centerHorizontally
                    val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(spacing24),
                        middle, s, 54)
                    val compositeKeyHash1 = s.compositeKeyHash.hashCode()
                    val localMap1 = s.currentCompositionLocalMap()
                    val materialized1 = ComposedModifiers.materialize(s, paddingModifier)
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, columnMeasurePolicy, setMeasurePolicy)
                    NodeUpdater.set(s, localMap1, setLocalMap)
                    CompositeKeyHelper.setKeyHash(compositeKeyHash1, s, setKeyHash, s, onAttach)
                    NodeUpdater.set(s, materialized1, setModifier)
                    // The inner column groups title and message with 8f between them, inside the
                    // 24f-spaced outer column.
                    val columnMeasurePolicy1 = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(8f), middle,
                        s, 54)
                    val compositeKeyHash2 = s.compositeKeyHash.hashCode()
                    val localMap2 = s.currentCompositionLocalMap()
                    val materialized2 = ComposedModifiers.materialize(s, modifier)
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    NodeUpdater.set(s, columnMeasurePolicy1, setMeasurePolicy)
                    NodeUpdater.set(s, localMap2, setLocalMap)
                    CompositeKeyHelper.setKeyHash(compositeKeyHash2, s, setKeyHash, s, onAttach)
                    NodeUpdater.set(s, materialized2, setModifier)
                    val title = android.support.v4.media.session.b_2.C(R.string.viewing_period_expired_title, s)
                    val dmenunewsTypography = ThemeHost.localTypography
                    val title1 = (s.consume(dmenunewsTypography) as DmenunewsTypography).title
                    // Both texts take their color from ThemeHostState.contentColor and their style
                    // from the theme typography.
                    TextBlock.text(title, null, backgroundColor.contentColor(), 0L, null, 0L, null, TextAlignment(3),
                        0L, 0, false, 0, 0, null, title1, s, 0, 0, 130042)
                    val message = android.support.v4.media.session.b_2.C(R.string.viewing_period_expired_message, s)
                    val body = (s.consume(dmenunewsTypography) as DmenunewsTypography).body
                    TextBlock.text(message, null, backgroundColor.contentColor(), 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, body, s, 0, 0, 130042)
                    // Closes the text column before the button is emitted, so the button becomes a
                    // sibling of that column inside the 24f-spaced column.
                    s.endGroup(true)
                    // The button fills the width, calls onClose and uses the outlined colors and
                    // ActionDispatcherHolder.closeLabel.
                    ComponentsKt.textButton(onClose, SizeModifiers.fillMaxWidth,
                        ComponentsKt.outlinedTextButtonColors(s), null, false, ActionDispatcherHolder.closeLabel, s,
                        196656, 24)
                    // These two endGroup(true) calls close the card column and then the outer box,
                    // matching the remaining open nodes.
                    s.endGroup(true)
                    s.endGroup(true)
                }
                Unit
            }
            14 -> { // search news screen
                // Kind 14: the search screen, with state collected from the SearchViewModel of the
                // SearchNewsActivity in owner and four callbacks built from the activity and the
                // ResultLauncher in arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                // The ResultLauncher cast runs before the skip check, and the same launcher is
                // cast again below and passed as onSearchResultSelected.
                val launcher = arg as ResultLauncher
                val activity = owner as SearchNewsActivity
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val uiState = FlowStateKt.collectAsState(
                        (activity.viewModelLazy.value as SearchViewModel).state, s, 0)
                    val onSearchResultSelected = arg as ResultLauncher
                    s.startReplaceGroup(-1243247916)
                    // or keeps both changedInstance calls running, so each keeps its slot. The
                    // callback is rebuilt when either the activity or the launcher is a different
                    // object.
                    val changedArgs = s.changedInstance(activity) or s.changedInstance(launcher)
                    var onSearchPerformed1 = s.rememberedValue()
                    if (changedArgs || onSearchPerformed1 === composerEmpty) {
                        onSearchPerformed1 = SwitchedFunction0(0, activity, launcher)
                        s.updateRememberedValue(onSearchPerformed1)
                    }
                    val onSearchPerformed = onSearchPerformed1 as Function0<Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-1243242990)
                    val changedActivity = s.changedInstance(activity)
                    var onBackPressed1 = s.rememberedValue()
                    if (changedActivity || onBackPressed1 === composerEmpty) {
                        // SearchWordHandler is cached twice with variants 0 and 1, each in its own
                        // group keyed on the activity.
                        onBackPressed1 = SearchWordHandler(activity, 0)
                        s.updateRememberedValue(onBackPressed1)
                    }
                    val onBackPressed = onBackPressed1 as Function1<Any?, Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-1243240101)
                    val changedActivity1 = s.changedInstance(activity)
                    var onVoiceSearch1 = s.rememberedValue()
                    if (changedActivity1 || onVoiceSearch1 === composerEmpty) {
                        onVoiceSearch1 = SearchWordHandler(activity, 1)
                        s.updateRememberedValue(onVoiceSearch1)
                    }
                    val onVoiceSearch = onVoiceSearch1 as Function1<Any?, Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-1243236343)
                    val changedActivity2 = s.changedInstance(activity)
                    var onTabSelected1 = s.rememberedValue()
                    if (changedActivity2 || onTabSelected1 === composerEmpty) {
                        // NavigateAction variant 19 is passed as a two-argument callback.
                        onTabSelected1 = NavigateAction(activity, 19)
                        s.updateRememberedValue(onTabSelected1)
                    }
                    val onTabSelected = onTabSelected1 as Function2<Any?, Any?, Unit>
                    s.endGroup(false)
                    SearchComposeKt.searchScreen(uiState, onSearchResultSelected, onSearchPerformed, onBackPressed,
                        onVoiceSearch, onTabSelected, SizeModifiers.fillMaxSize, s, 12583430)
                }
                Unit
            }
            15 -> { // d-account setting screen body
                // Kind 15: four cached callbacks and a full-size screen background, passed with
                // the DaccountSettingUiState from the State in arg to f_2.d. Kind 16 builds this
                // kind with its ViewModelHolder as owner.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                val provider = owner as ViewModelHolder
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val uiState = (arg as State).value as DaccountSettingUiState
                    s.startReplaceGroup(1765178150)
                    var onPullToRefresh = s.rememberedValue()
                    // IgnoringLambda is cached once with no key because it captures nothing from
                    // owner or arg.
                    if (onPullToRefresh === composerEmpty) {
                        onPullToRefresh = IgnoringLambda(8)
                        s.updateRememberedValue(onPullToRefresh)
                    }
                    val onPullToRefresh1 = onPullToRefresh as Function1<Any?, Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(1765184032)
                    // DaccountActionLambda variants 0, 1 and 2 each capture the same provider and
                    // are rebuilt only when changedInstance sees a different holder.
                    val changedProvider = s.changedInstance(provider)
                    var onPullToRefresh2 = s.rememberedValue()
                    if (changedProvider || onPullToRefresh2 === composerEmpty) {
                        onPullToRefresh2 = DaccountActionLambda(provider, 0)
                        s.updateRememberedValue(onPullToRefresh2)
                    }
                    val onPullToRefresh3 = onPullToRefresh2 as Function1<Any?, Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(1765187049)
                    val changedProvider1 = s.changedInstance(provider)
                    var onPullToRefresh4 = s.rememberedValue()
                    if (changedProvider1 || onPullToRefresh4 === composerEmpty) {
                        onPullToRefresh4 = DaccountActionLambda(provider, 1)
                        s.updateRememberedValue(onPullToRefresh4)
                    }
                    val onPullToRefresh6 = onPullToRefresh4 as Function1<Any?, Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(1765190312)
                    val changedProvider2 = s.changedInstance(provider)
                    var onLoadMore1 = s.rememberedValue()
                    if (changedProvider2 || onLoadMore1 === composerEmpty) {
                        onLoadMore1 = DaccountActionLambda(provider, 2)
                        s.updateRememberedValue(onLoadMore1)
                    }
                    val onLoadMore2 = onLoadMore1 as Function1<Any?, Unit>
                    s.endGroup(false)
                    // The background color is read from ThemeHost.localColors at this point in the
                    // composition and drawn as a rectangle over the full size.
                    com.bumptech.glide.f_2.d(uiState, onPullToRefresh1, onPullToRefresh3, onPullToRefresh6,
                        onLoadMore2, FoundationKt.background(SizeModifiers.fillMaxSize,
                            (s.consume(ThemeHost.localColors) as ThemeHostState).screenBackground(), rectangle),
                        s, 48)
                }
                Unit
            }
            16 -> { // d-account setting screen themed content
                // Kind 16: collects the DaccountSettingViewModel state from the holder in arg and
                // composes kind 15 inside ThemeHost.theme, so the theme wraps the screen body.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                val holder = arg as ViewModelHolder
                if ((3 and changed) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    val logoutConfirmationVisible = FlowStateKt.collectAsState(
                        (holder.value as DaccountSettingViewModel).state, s, 0)
                    val activity = owner as DaccountSettingActivity
                    val analytics = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // The theme receives the activity's getArticleFontSizeUseCase.execute() result
                    // and its analyticsService.
                    ThemeHost.theme(false, getArticleFontSizeUseCase.execute(), analytics,
                        ComposableLambdaFactory.create(1161026071, ContentLambda(15, holder, logoutConfirmationVisible),
                            s), s, 3072)
                }
                Unit
            }
            // Kinds 17 to 22 are delegated to the private methods, each of which handles its own
            // skip check.
            17 -> darkModeContent(o1, o2)
            18 -> fontSizeContent(o1, o2)
            19 -> scaffoldContent(o1, o2)
            20 -> messageContent(o1, o2)
            21 -> contentHost(o1, o2)
            22 -> pushSettingsContent(o1, o2)
            else -> { // tab sort setting screen
                // Reached for any kind outside 0–22: the tab-sort screen from the
                // SettingTabSortActivity in owner and the TabSortUiState from the State in arg.
                val s = o1 as Composer
                val changed = (o2 as Number).toInt()
                val activity = owner as SettingTabSortActivity
                if ((changed and 3) == 2 && s.isSkipping()) {
                    s.skipToGroupEnd()
                } else {
                    // analytics comes from the ThemeHost.localAnalytics composition local, so a
                    // different service instance there rebuilds all four sort callbacks.
                    val analytics = s.consume(ThemeHost.localAnalytics) as AnalyticsService
                    val uiState = (arg as State).value as TabSortUiState
                    val sortState = activity.viewModelLazy.value as TabsViewModel
                    val fillMaxSize = SizeModifiers.fillMaxSize
                    s.startReplaceGroup(-2058660330)
                    // or runs both changedInstance calls every time; TabSortAction variants 0 to 3
                    // each capture the activity and analytics in their own group.
                    val changedArgs = s.changedInstance(activity) or s.changedInstance(analytics)
                    var onMoveToFirst = s.rememberedValue()
                    if (changedArgs || onMoveToFirst === composerEmpty) {
                        onMoveToFirst = TabSortAction(activity, analytics, 0)
                        s.updateRememberedValue(onMoveToFirst)
                    }
                    val onMoveToFirst2 = onMoveToFirst as Function0<Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-2058638576)
                    val changedArgs1 = s.changedInstance(activity) or s.changedInstance(analytics)
                    var onMoveUp = s.rememberedValue()
                    if (changedArgs1 || onMoveUp === composerEmpty) {
                        onMoveUp = TabSortAction(activity, analytics, 1)
                        s.updateRememberedValue(onMoveUp)
                    }
                    val onMoveUp2 = onMoveUp as Function0<Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-2058617045)
                    val changedArgs2 = s.changedInstance(activity) or s.changedInstance(analytics)
                    var onMoveDown = s.rememberedValue()
                    if (changedArgs2 || onMoveDown === composerEmpty) {
                        onMoveDown = TabSortAction(activity, analytics, 2)
                        s.updateRememberedValue(onMoveDown)
                    }
                    val onMoveDown2 = onMoveDown as Function0<Unit>
                    s.endGroup(false)
                    s.startReplaceGroup(-2058595672)
                    val changedArgs3 = s.changedInstance(activity) or s.changedInstance(analytics)
                    var onMoveToLast = s.rememberedValue()
                    if (changedArgs3 || onMoveToLast === composerEmpty) {
                        onMoveToLast = TabSortAction(activity, analytics, 3)
                        s.updateRememberedValue(onMoveToLast)
                    }
                    val onMoveToLast2 = onMoveToLast as Function0<Unit>
                    s.endGroup(false)
                    // The view model, state, four sort callbacks and fillMaxSize go to y3_2.q
                    // together with the composer.
                    y3_2.q(sortState, uiState, onMoveToFirst2, onMoveUp2, onMoveDown2, onMoveToLast2, fillMaxSize, s,
                        1572864)
                }
                Unit
            }
        }
    }
}
