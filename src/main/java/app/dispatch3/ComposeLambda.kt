/*
 * Renders one composable body whose layout is chosen by kind, with the three untyped arguments
 * cast to different types in each branch. The branches cover a splash screen, a splash overlay for
 * errors or progress, a my-list introduction dialog, hosts for passed-in content, a license
 * screen, a tab label, a genre item and a top bar with a back button. Most branches first test the
 * changed mask to see whether they can skip, then cache callbacks through rememberedValue keyed on
 * their inputs. They emit layout nodes by opening a reusable node, setting its measure policy,
 * locals, composite key and modifier, and closing it with endGroup(true). The two secondary
 * constructors fix kind at 3 and 7 for their argument types.
 */
package app.dispatch3

import android.support.v4.media.session.b_2
import animation.sheet.BorderStrokeFactory
import animation.sheet.DropDownMenus
import animation.sheet.IconBox
import animation.sheet.IconButtonBox
import animation.sheet.SheetContentScope
import animation.sheet.TextBlock
import app.activity.BackDispatcher
import app.analytics2.AnalyticsService
import app.auth.AuthUtils
import app.compose.ComposerLambdaHelper
import app.compose.timeline.TimelineHelpers
import app.core2.RequestBuilder
import app.coroutine.CaseDispatcher
import app.coroutine.ScreenLambdaUnit
import app.errors.ComposeRuntimeError
import app.font.TextAlignment
import app.font.TextDecorationStyle
import app.fontweight.FontWeightData
import app.foundation.FoundationKt
import app.foundation.ScrollState
import app.graphics.Shapes
import app.icons.CircleIconButton
import app.interaction.MutableInteractionSource
import app.layout.ArrangementSet
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ColumnScope
import app.layout.RowLayout
import app.layout.RowMeasurePolicies
import app.layout.SequenceTracker
import app.layout.SizeModifiers
import app.layout.WeightElement
import app.lazylist.ListState
import app.license.ui.LicenseList
import app.license.ui.ScreenState
import app.mainscreen.ScreenStateSuccess
import app.measure.ContentScale
import app.measure.FloatUtilsKt
import app.modifier.Alignments
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.modifier.ModifierFactory
import app.modifiers.StateModifierLambda
import app.article.storage.MyListTab
import app.mylist.state.MyListLoadedState
import app.mylist.state.MyListState
import app.news.ui.SwitchedFunction0
import app.node.NodeSetters
import app.text.TextResourceFactory
import app.notification.CoroutineUtils
import app.platform.ComposeView
import app.platform.StringResources
import app.progress.ProgressIndicatorBox
import app.ranking.GenreCategory
import app.runtime.ComposeLambdaRef
import app.semantics.FocusModifier
import app.state.Composer
import app.state.ComposerDefaults
import app.state.ComposerKt
import app.state.MutableValue
import app.state.StateReader
import app.sync.CpName
import app.text.TextResource
import app.text2.TextStyle
import app.theme.DmenunewsTypography
import app.theme.ThemeHost
import app.theme.TypographyLocals
import app.notification.SwitchFunction1
import app.ui.util.AppUtils
import app.ui4.AppHelpers
import app.units.TextUnits
import app.view.ScreenLambdaBack
import app.tabs3.ScreenLambdas
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Composable body whose content depends on kind; the three args are interpreted per kind.
class ComposeLambda(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * Fixes kind at 3: the two buttons become firstArg and secondArg and the content becomes
     * thirdArg, in the order that branch 3 casts them.
     */
    constructor(first: CircleIconButton, second: CircleIconButton, third: ComposeLambdaRef) : this(first, second, third, 3)

    /**
     * The parameters are named third and second but pass into the primary constructor as (first,
     * second, third), so the second positional argument ends up as thirdArg. Branch 7 casts both
     * MutableValue arguments to StateReader, so the objects passed in must be StateReader
     * instances as well, or the cast fails at runtime.
     */
    constructor(first: RequestBuilder, third: MutableValue, second: MutableValue) : this(first, second, third, 7)

    /**
     * Called by the composer with its changed mask in p2. Each kind branch must open and close its
     * groups in balanced pairs, because an unmatched startReplaceableGroup or startReusableNode
     * corrupts the composer's group structure for everything composed after it.
     */
    override fun invoke(p1: Composer, p2: Int): Unit {
        val composer = p1
        val int0 = p2
        // The empty base modifier, used in branches 6 and 10 as the starting point for modifier
        // chains.
        val modifier = ModifierCompanion.instance
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot. Comparing against it by identity is what triggers the first creation of each
        // cached lambda.
        val empty = ComposerDefaults.empty

        when (kind) { 
0 -> {
// The branch is skipped only when the low two bits of the mask equal 2 and the composer reports
// skipping. For example, p2 = 6 gives 6 and 3 = 2, so the body may be skipped, while p2 = 7 gives
// 3 and the body always runs.
var int1 = (int0 and 3)
var stateReader = thirdArg as StateReader
var composeView = secondArg as ComposeView
var fragment = firstArg as SplashFragment
if (int1 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
// The state is read on every run, outside any remember, so recomposition always passes the latest
// splash state downstream while the callbacks below stay cached.
var settingsUiState = stateReader.value as SplashUiState
var theme = SizeModifiers.fillMaxSize
// Each of the six SplashNavigation callbacks (indexes 0 to 5) is rebuilt only when the fragment or
// the compose view instance changes; otherwise the stored instance is reused so that downstream
// calls see a stable reference.
composer.startReplaceableGroup(-705297797)
var invalid3 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o5 = composer.rememberedValue()
if (invalid3 || o5 === empty) {
o5 = SplashNavigation(fragment, composeView, 0)
composer.updateRememberedValue(o5)
}
var function0 = o5 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705309763)
var invalid4 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o6 = composer.rememberedValue()
if (invalid4 || o6 === empty) {
o6 = SplashNavigation(fragment, composeView, 1)
composer.updateRememberedValue(o6)
}
var function01 = o6 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705285401)
var invalid5 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o7 = composer.rememberedValue()
if (invalid5 || o7 === empty) {
o7 = SplashNavigation(fragment, composeView, 2)
composer.updateRememberedValue(o7)
}
var function02 = o7 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705271425)
var invalid6 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o8 = composer.rememberedValue()
if (invalid6 || o8 === empty) {
o8 = SplashNavigation(fragment, composeView, 3)
composer.updateRememberedValue(o8)
}
var function03 = o8 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705254687)
var invalid7 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o9 = composer.rememberedValue()
if (invalid7 || o9 === empty) {
o9 = SplashNavigation(fragment, composeView, 4)
composer.updateRememberedValue(o9)
}
var function04 = o9 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705238171)
var invalid8 = composer.changedInstance(fragment) or composer.changedInstance(composeView)
var o10 = composer.rememberedValue()
if (invalid8 || o10 === empty) {
o10 = SplashNavigation(fragment, composeView, 5)
composer.updateRememberedValue(o10)
}
var function05 = o10 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705209898)
// Unlike the other callbacks, this one is keyed with changed on the state reader as well as on the
// fragment, because it captures the reader.
var invalid9 = composer.changedInstance(fragment) or composer.changed(stateReader)
var o11 = composer.rememberedValue()
if (invalid9 || o11 === empty) {
o11 = CaseDispatcher(5, fragment, stateReader)
composer.updateRememberedValue(o11)
}
var function06 = o11 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705225169)
// Both lifecycle actions capture only the fragment, so the fragment is their only invalidation
// key.
var invalid10 = composer.changedInstance(fragment)
var o12 = composer.rememberedValue()
if (invalid10 || o12 === empty) {
o12 = SplashLifecycleAction(fragment, 0)
composer.updateRememberedValue(o12)
}
var function07 = o12 as Function0<Unit>
composer.endGroup(false)
composer.startReplaceableGroup(-705215102)
var invalid11 = composer.changedInstance(fragment)
var o13 = composer.rememberedValue()
if (invalid11 || o13 === empty) {
o13 = SplashLifecycleAction(fragment, 1)
composer.updateRememberedValue(o13)
}
var function08 = o13 as Function0<Unit>
composer.endGroup(false)
// All nine cached callbacks go in, in a fixed order, together with the latest state and a
// fill-max-size modifier. Swapping two arguments would silently connect the wrong action to a
// control.
TimelineHelpers.renderSplashNavigation(settingsUiState, function0, function01, function02, function03, function04, function05, function06, function07, function08, theme, composer, 0)
}
}
1 -> {
var int2 = (int0 and 3)
if (int2 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
var theme2 = SizeModifiers.fillMaxSize
var splashUiState = firstArg as SplashUiState
var onRetry = secondArg as Function0<Unit>
var analyticsService = thirdArg as AnalyticsService
// Top-start box filling the screen. The node setup below is the pattern every layout node in this
// method uses: create the node when inserting, reuse it otherwise, then apply policy, locals, key
// and modifier.
var modifier3 = BoxLayout.measurePolicy(Alignments.topStart, false)
var int3 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g2 = composer.currentCompositionLocalScope()
var materializeModifier = ModifierFactory.materialize(composer, theme2)
var factory2 = NodeSetters.create
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory2)
} else {
composer.useNode()
}
ComposerKt.update(composer, modifier3, NodeSetters.setMeasurePolicy)
ComposerKt.update(composer, g2, NodeSetters.setLocalMap)
ComposerKt.setCompositeKey(composer, int3, NodeSetters.setCompositeKeyHash)
ComposerKt.applyAction(composer, NodeSetters.applyOnAttach)
ComposerKt.update(composer, materializeModifier, NodeSetters.setModifier)
// At most one of three branches renders: the error content when error is non-null, otherwise a
// progress indicator when isProgressOnly is set, otherwise nothing. An error therefore hides the
// progress indicator even if both flags are set.
if (splashUiState.error != null) {
composer.startReplaceableGroup(-1102359043)
var error = splashUiState.error
composer.startReplaceableGroup(-1975219314)
var o14 = composer.rememberedValue()
// Remembered without keys, so this lambda is created once per composition slot and never rebuilt.
if (o14 === empty) {
o14 = ScreenLambdaUnit(4)
composer.updateRememberedValue(o14)
}
var unit6 = o14 as Function0<Unit>
composer.endGroup(false)
com.bumptech.glide.c_2.i(error, unit6, onRetry, null, false, composer, 48, 24)
composer.endGroup(false)
} else if (splashUiState.isProgressOnly) {
composer.startReplaceableGroup(-1101771190)
ProgressIndicatorBox.indicator(0, 1, composer, null)
composer.startReplaceableGroup(-1975201314)
// Keyed on the analytics service instance, so a new service yields a new ActionLambda.
var invalid12 = composer.changedInstance(analyticsService)
var o15 = composer.rememberedValue()
if (invalid12 || o15 === empty) {
o15 = ActionLambda(analyticsService, 0)
composer.updateRememberedValue(o15)
}
var unit15 = o15 as Function1<Any?, Unit>
composer.endGroup(false)
g5_2.f(false, unit15, composer, 0, 1)
composer.endGroup(false)
} else {
// The empty group still opens with its own key, so the group structure of the third branch stays
// distinct from the other two when the state switches between them.
composer.startReplaceableGroup(-1101395439)
composer.endGroup(false)
}
// endGroup(true) closes the box node opened above rather than a replaceable group.
composer.endGroup(true)
}
}
2 -> {
var int4 = (int0 and 3)
if (int4 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
var theme3 = SizeModifiers.fillMaxSize
var f1 = 16f
var f2 = 24f
// The outer box fills the screen with 16 and 24 padding and centres the dialog; f1 and f2 are
// reused later as the 16 text padding and the 24 spacing.
var materializeModifier2 = RowLayout.padding(theme3, f1, f2)
var alignment3 = Alignments.center
var themeHost = firstArg as ThemeHost
var onButtonClick = secondArg as Function0<Unit>
var onTextClick = thirdArg as Function0<Unit>
var modifier4 = BoxLayout.measurePolicy(alignment3, false)
var int5 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g16 = composer.currentCompositionLocalScope()
var materializeModifier3 = ModifierFactory.materialize(composer, materializeModifier2)
var factory4 = NodeSetters.create
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
var setMeasurePolicy = NodeSetters.setMeasurePolicy
ComposerKt.update(composer, modifier4, setMeasurePolicy)
var setLocalMap = NodeSetters.setLocalMap
ComposerKt.update(composer, g16, setLocalMap)
var setCompositeKeyHash = NodeSetters.setCompositeKeyHash
ComposerKt.setCompositeKey(composer, int5, setCompositeKeyHash)
var applyOnAttach = NodeSetters.applyOnAttach
ComposerKt.applyAction(composer, applyOnAttach)
var setModifier = NodeSetters.setModifier
ComposerKt.update(composer, materializeModifier3, setModifier)
var fillWidth = SizeModifiers.fillMaxWidth
// The second box holds the themed background, filling only the width with a rectangle shape, so
// the padding of the outer box stays outside the background.
var materializeModifier4 = FoundationKt.background(fillWidth, themeHost.background(), Shapes.rectangle)
var modifier5 = BoxLayout.measurePolicy(Alignments.topStart, false)
var int6 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g17 = composer.currentCompositionLocalScope()
var materializeModifier5 = ModifierFactory.materialize(composer, materializeModifier4)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, modifier5, setMeasurePolicy)
ComposerKt.update(composer, g17, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int6, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier5, setModifier)
// The scroll state is remembered in this slot, so the scroll position survives recomposition as
// long as this branch stays in the same place.
var scrollState = FoundationKt.rememberScrollState(composer)
var baseModifier = ModifierCompanion.instance
var modifier6 = FoundationKt.verticalScroll(baseModifier, scrollState, true)
var horizontalAlignment = Alignments.centerHorizontally
// Nesting from here: a scrolling centred column, inside it a column with 20 padding and 8 spacing
// for the icon and texts, then the image, then a column with 24 spacing holding the notes column
// and the buttons column.
var horizontal3 = ColumnLayout.measurePolicy(ArrangementSet.top, horizontalAlignment, composer, 48)
var int7 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g18 = composer.currentCompositionLocalScope()
var materializeModifier6 = ModifierFactory.materialize(composer, modifier6)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, horizontal3, setMeasurePolicy)
ComposerKt.update(composer, g18, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int7, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier6, setModifier)
var f5 = 20f
var modifier7 = RowLayout.paddingAll(baseModifier, f5)
var horizontal4 = ColumnLayout.measurePolicy(ArrangementSet.spacedBy(8f), horizontalAlignment, composer, 54)
var int8 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g19 = composer.currentCompositionLocalScope()
var materializeModifier7 = ModifierFactory.materialize(composer, modifier7)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, horizontal4, setMeasurePolicy)
ComposerKt.update(composer, g19, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int8, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier7, setModifier)
// The bookmark icon is drawn at a fixed 40 size, tinted with the theme icon colour.
IconBox.draw(AppUtils.painter(com.ixvano.android.dmenunews.R.drawable.ic_bookmark_filled, 0, composer), null, SizeModifiers.size(baseModifier, 40f), themeHost.iconTint(), composer, 440)
var s = b_2.C(com.ixvano.android.dmenunews.R.string.mylist_intro_dialog_header, composer)
var typographyLocal = TypographyLocals.local
// Typography comes from a composition local, so the header and subtitle follow whatever
// DmenunewsTypography an ancestor provides.
var headline = (composer.consume(typographyLocal) as DmenunewsTypography).headline
TextBlock.text(s, null, themeHost.textPrimary(), 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, headline, composer, 0, 0, 130042)
var s2 = b_2.C(com.ixvano.android.dmenunews.R.string.mylist_intro_dialog_subtitle, composer)
var subtitle = (composer.consume(typographyLocal) as DmenunewsTypography).subtitle
TextBlock.text(s2, null, themeHost.textPrimary(), 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, subtitle, composer, 0, 0, 130042)
// Closes the padded header column, so the image that follows becomes a sibling inside the
// scrolling column.
composer.endGroup(true)
// The image fills the width at a fixed height of 131.
FoundationKt.image(AppUtils.painter(com.ixvano.android.dmenunews.R.drawable.img_favorite_instruction, 0, composer), "記事詳細画面のお気に入りボタンの操作説明", SizeModifiers.height(fillWidth, 131f), null, ContentScale.defaultScale, 0.0f, null, composer, 25016, 104)
var modifier9 = RowLayout.paddingAll(baseModifier, f5)
var horizontal5 = ColumnLayout.measurePolicy(ArrangementSet.spacedBy(f2), horizontalAlignment, composer, 54)
var int9 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g20 = composer.currentCompositionLocalScope()
var materializeModifier8 = ModifierFactory.materialize(composer, modifier9)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, horizontal5, setMeasurePolicy)
ComposerKt.update(composer, g20, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int9, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier8, setModifier)
var horizontal6 = ArrangementSet.spacedBy(f2)
var startAlignment = Alignments.start
// Start-aligned column with 24 spacing holding the two notes; it closes at the next
// endGroup(true), before the buttons column opens.
var modifier10 = ColumnLayout.measurePolicy(horizontal6, startAlignment, composer, 6)
var int10 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g21 = composer.currentCompositionLocalScope()
var materializeModifier9 = ModifierFactory.materialize(composer, baseModifier)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, modifier10, setMeasurePolicy)
ComposerKt.update(composer, g21, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int10, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier9, setModifier)
TextResourceFactory.upperNote(0, composer)
TextResourceFactory.lowerNote(0, composer)
composer.endGroup(true)
var f6 = 12f
// Start-aligned column with 12 spacing, holding the primary button and the centred secondary text
// link.
var modifier11 = ColumnLayout.measurePolicy(ArrangementSet.spacedBy(f6), startAlignment, composer, 6)
var int11 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g22 = composer.currentCompositionLocalScope()
var materializeModifier10 = ModifierFactory.materialize(composer, baseModifier)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, modifier11, setMeasurePolicy)
ComposerKt.update(composer, g22, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int11, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier10, setModifier)
// The primary button fills the width and invokes onButtonClick.
CoroutineUtils.button(onButtonClick, fillWidth, CoroutineUtils.colors(composer), null, false, CpName.content, composer, 196656, 24)
var modifier12 = BoxLayout.measurePolicy(alignment3, false)
var int12 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g23 = composer.currentCompositionLocalScope()
var materializeModifier11 = ModifierFactory.materialize(composer, fillWidth)
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory4)
} else {
composer.useNode()
}
ComposerKt.update(composer, modifier12, setMeasurePolicy)
ComposerKt.update(composer, g23, setLocalMap)
ComposerLambdaHelper.updateCompositeKey(int12, composer, setCompositeKeyHash, composer, applyOnAttach)
ComposerKt.update(composer, materializeModifier11, setModifier)
var s3 = b_2.C(com.ixvano.android.dmenunews.R.string.mylist_intro_dialog_secondary_button, composer)
// The button typography is copied with only the font weight changed to bold; the remaining
// arguments keep the values of the source style.
var buttonStyle = TextStyle.copy((composer.consume(typographyLocal) as DmenunewsTypography).button, 0L, 0L, FontWeightData.bold, null, 0L, 0L, null, null, 16777211)
var color2 = themeHost.accent()
var indication = BorderStrokeFactory.create(0.0f, 6, 0L, true)
composer.startReplaceableGroup(-1074178591)
var o16 = composer.rememberedValue()
// The interaction source is taken from the slot once it exists. When the slot is empty, a new
// source is obtained, but this code never writes it back with updateRememberedValue.
var interactionSource = (if (o16 === empty) AppHelpers.rememberInteractionSource(composer) else o16) as MutableInteractionSource
composer.endGroup(false)
// The secondary action is underlined accent-coloured text made clickable through onTextClick, with
// 16 and 12 padding around the text to enlarge the touch area.
TextBlock.text(s3, RowLayout.padding(FoundationKt.clickable(baseModifier, interactionSource, indication, false, null, onTextClick, 28), f1, f6), color2, 0L, null, 0L, TextDecorationStyle.underline, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 805306368, 0, 130552)
// Six closes, one for each node still open: the text box, the buttons column, the 24-spaced
// column, the scrolling column, the background box and the outer box, from innermost to outermost.
composer.endGroup(true)
composer.endGroup(true)
composer.endGroup(true)
composer.endGroup(true)
composer.endGroup(true)
composer.endGroup(true)
}
}
3 -> {
var int13 = (int0 and 3)
if (int13 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
var first = firstArg as CircleIconButton
var second = secondArg as CircleIconButton
var content = thirdArg as ComposeLambdaRef
// Both buttons and the content are forwarded unchanged with an empty modifier; this branch emits
// no node of its own.
com.bumptech.glide.c_2.m(first, second, ModifierCompanion.instance, content, composer, 0)
}
}
4 -> {
var boolean2 = (int0 and 1)
var int14 = (int0 and 3)
// Branches 4 to 6 pass bit 0 of the mask and whether the low two bits differ from 2 into
// shouldExecute instead of checking isSkipping. For example, p2 = 1 gives bit 1 and 1 ≠ 2, so both
// values passed are true.
if (composer.shouldExecute(boolean2, int14 != 2)) {
// Height is capped at DropDownMenus.maxHeight and the width is taken at its intrinsic minimum
// before the vertical scroll is applied, so long content scrolls instead of growing past the cap.
var modifier14 = RowLayout.sizeIn(firstArg as Modifier, 0.0f, DropDownMenus.maxHeight, 1)
var intrinsicSize = SequenceTracker.Min
var materializeModifier12 = FoundationKt.verticalScroll(RowLayout.intrinsicMin(modifier14), secondArg as ScrollState, true)
var content = thirdArg as ComposeLambdaRef
var measurePolicy = ColumnLayout.measurePolicy(ArrangementSet.top, Alignments.start, composer, 0)
var int15 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g24 = composer.currentCompositionLocalScope()
var materializeModifier13 = ModifierFactory.materialize(composer, materializeModifier12)
var factory5 = NodeSetters.create
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory5)
} else {
composer.useNode()
}
ComposerKt.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
ComposerKt.update(composer, g24, NodeSetters.setLocalMap)
var factory6 = NodeSetters.setCompositeKeyHash
// The composite key hash is written only when inserting or when the stored value differs, which
// avoids redundant node updates on recomposition.
if (composer.inserting || composer.rememberedValue() != int15) {
AppHelpers.applyCompositeKey(int15, composer, int15, factory6)
}
ComposerKt.update(composer, materializeModifier13, NodeSetters.setModifier)
// The content lambda runs inside the column node with a ColumnScope receiver; the node closes only
// after the content returns.
content.call(ColumnScope.instance, composer, 6)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
}
5 -> {
var boolean4 = (int0 and 1)
var int16 = (int0 and 3)
var third = thirdArg as ComposeLambdaRef
var second = secondArg as ComposeLambdaRef
var first = firstArg as ComposeLambdaRef
if (composer.shouldExecute(boolean4, int16 != 2)) {
var fillWidth = SizeModifiers.fillMaxWidth
// The layout lambda captures all three content references, so a change to any one of them rebuilds
// the AuthUtils instance.
var invalid13 = composer.changed(first) or composer.changed(second) or composer.changed(third)
var o17 = composer.rememberedValue()
if (invalid13 || o17 === empty) {
o17 = AuthUtils(first, second, third, 5)
composer.updateRememberedValue(o17)
}
// The cached lambda is laid out at full width; this branch emits no node of its own.
FloatUtilsKt.layout(fillWidth, o17 as Function2<Composer, Int, Unit>, composer, 6, 0)
} else {
composer.skipToGroupEnd()
}
}
6 -> {
var boolean6 = (int0 and 1)
var int17 = (int0 and 3)
if (composer.shouldExecute(boolean6, int17 != 2)) {
var listState = firstArg as ListState
// The list state is attached through a composed modifier, so it is resolved per composition rather
// than stored in the modifier itself.
var modifier15 = ModifierFactory.compose(modifier, StateModifierLambda(listState, 4))
var content = secondArg as ComposeLambdaRef
var scope = thirdArg as SheetContentScope
var materializeModifier14 = BoxLayout.measurePolicy(Alignments.topStart, false)
var int18 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g26 = composer.currentCompositionLocalScope()
var materializeModifier15 = ModifierFactory.materialize(composer, modifier15)
var factory7 = NodeSetters.create
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory7)
} else {
composer.useNode()
}
ComposerKt.update(composer, materializeModifier14, NodeSetters.setMeasurePolicy)
ComposerKt.update(composer, g26, NodeSetters.setLocalMap)
var factory8 = NodeSetters.setCompositeKeyHash
if (composer.inserting || composer.rememberedValue() != int18) {
AppHelpers.applyCompositeKey(int18, composer, int18, factory8)
}
ComposerKt.update(composer, materializeModifier15, NodeSetters.setModifier)
// The content runs with the given sheet scope as receiver inside a top-start box carrying the
// list-state modifier.
content.call(scope, composer, 6)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
}
7 -> {
var int19 = (int0 and 3)
if (int19 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
// The three state values are read on each run, so every recomposition hands over the current
// license list and screen states. Note that thirdArg holds the constructor argument named second.
h4_2.q((firstArg as RequestBuilder).value as LicenseList, (thirdArg as StateReader).value as ScreenState, (secondArg as StateReader).value as ScreenStateSuccess, SizeModifiers.fillMaxSize, composer, 3072)
}
}
8 -> {
var int20 = (int0 and 3)
var themeHost = thirdArg as ThemeHost
var tab = firstArg as MyListTab
if (int20 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
// The label is chosen by the enum ordinal: 0 gives the favourite tab text and 1 gives the browsing
// history text. Any other ordinal throws, so a new MyListTab entry needs its own branch here.
var ordinal = tab.ordinal
var s: String
if (ordinal != 0) {
if (ordinal != 1) {
throw ComposerLambdaHelper.unexpectedBranch(837377233, composer, false)
}
composer.startReplaceableGroup(837383573)
s = b_2.C(com.ixvano.android.dmenunews.R.string.mylist_tab_browsing_history, composer)
composer.endGroup(false)
} else {
composer.startReplaceableGroup(837379629)
s = b_2.C(com.ixvano.android.dmenunews.R.string.mylist_tab_favorite, composer)
composer.endGroup(false)
}
var style = (composer.consume(TypographyLocals.local) as DmenunewsTypography).label
// secondArg must be a MyListLoadedState; any other state makes the cast throw. The selected tab
// gets the accent colour, and every other tab gets the secondary text colour.
TextBlock.text(s, null, if (tab == ((secondArg as MyListState) as MyListLoadedState).selectedTab) themeHost.accent() else themeHost.textSecondary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
}
}
9 -> {
var int21 = (int0 and 3)
var screenName = thirdArg as ScreenName
var analyticsService = secondArg as AnalyticsService
if (int21 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
var companion = TextResource.Companion
// The genre's name becomes the text resource, so the displayed text is exactly the category name.
var name = (firstArg as GenreCategory).name
var text = companion.of(name)
var modifier16 = RowLayout.defaultModifier()
composer.startReplaceableGroup(-1706872949)
// The click callback is rebuilt only when the analytics service or the screen name instance
// changes.
var invalid14 = composer.changedInstance(analyticsService) or composer.changedInstance(screenName)
var o18 = composer.rememberedValue()
if (invalid14 || o18 === empty) {
o18 = SwitchedFunction0(10, analyticsService, screenName)
composer.updateRememberedValue(o18)
}
var function0_2 = o18 as Function0<Unit>
composer.endGroup(false)
b_2.b(text, modifier16, function0_2, composer, 0, 0)
}
}
else -> {
var int22 = (int0 and 3)
if (int22 == 2 && composer.isSkipping()) {
composer.skipToGroupEnd()
} else {
// The top bar row fills the width with a minimum height of 48, places its children 4 apart from
// the start and centres them vertically.
var rowModifier = SizeModifiers.heightMin(SizeModifiers.fillMaxWidth, 0.0f, 48f, 1)
var startArrangement = ArrangementSet.start
var f1 = 4f
var horizontalArrangement = ArrangementSet.spacedByAligned(f1, Alignments.start)
var verticalAlignment = Alignments.centerVertically
var onBack = firstArg as Function0<Unit>
var backDispatcher = secondArg as BackDispatcher
var rowPolicy = RowMeasurePolicies.measurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
var int23 = java.lang.Long.hashCode(composer.compoundKeyHash)
var g31 = composer.currentCompositionLocalScope()
var g32 = ModifierFactory.materialize(composer, rowModifier)
var factory9 = NodeSetters.create
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory9)
} else {
composer.useNode()
}
ComposerKt.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
ComposerKt.update(composer, g31, NodeSetters.setLocalMap)
ComposerKt.setCompositeKey(composer, int23, NodeSetters.setCompositeKeyHash)
ComposerKt.applyAction(composer, NodeSetters.applyOnAttach)
ComposerKt.update(composer, g32, NodeSetters.setModifier)
composer.startReplaceableGroup(1387607892)
// The back callback is keyed with changed on onBack but with changedInstance on the dispatcher, so
// either a new lambda or a new dispatcher rebuilds it.
var invalid18 = composer.changed(onBack) or composer.changedInstance(backDispatcher)
var o22 = composer.rememberedValue()
if (invalid18 || o22 === empty) {
o22 = ScreenLambdaBack(onBack, backDispatcher, 0)
composer.updateRememberedValue(o22)
}
var unit18 = o22 as Function0<Unit>
var e6: Any? = ComposerLambdaHelper.nextRememberedValue(1387616200, composer, false)
if (e6 === empty) {
// Created once and reused; it is passed to the semantics modifier on the back button.
e6 = SwitchFunction1(29)
composer.updateRememberedValue(e6)
}
var unit19 = e6 as Function1<Any?, Unit>
composer.endGroup(false)
// The back button carries the test tag backButton, which UI tests can use to find it.
IconButtonBox.button(unit18, StringResources.testTag(FocusModifier.withSemantics(modifier, false, unit19), "backButton"), false, null, null, ScreenLambdas.backIcon, composer, 1572864, 60)
// The title is resolved from the TextResource passed as thirdArg.
var s7 = y3_2.z(thirdArg as TextResource, composer)
var fontSize = TextUnits.sp(18)
var t2 = (composer.consume(TypographyLocals.local) as DmenunewsTypography).headline
if (!(1.0f > 0.0)) {
ComposeRuntimeError.raise("invalid weight; must be greater than zero")
}
// Weight 1 makes the title take the remaining row width after the button, with 4 padding on one
// side. The title is set at 18 sp, and the values 2 and 1 appear in the positions of the text call
// that follow the text-block signature.
TextBlock.text(s7, RowLayout.paddingSides(WeightElement(1.0f, true), 0.0f, 0.0f, f1, 0.0f, 11), 0L, fontSize, null, 0L, null, null, 0L, 2, false, 1, 0, null, t2, composer, 24576, 24960, 110572)
// Closes the row node opened for the top bar.
composer.endGroup(true)
}
}
}
}
}
