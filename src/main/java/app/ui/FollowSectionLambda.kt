/*
 * Runs one of several composable bodies chosen by kind, each reading its inputs from the four
 * untyped fields plus the composer and flags handed to apply. Kind 0 emits a dropdown item for
 * each option pair. Kinds 1 and 5 wrap caller content in a box that fades by selection, and kind 1
 * also scales it. Kinds 2 and 3 draw follow rows, kind 4 draws an introductory follow section, and
 * any other kind hands four no-arg functions to another composable. Bodies that start nodes or
 * replace groups close them within the same call, and remembered values are read in a fixed order
 * so the composer's slots line up across recompositions.
 */
package app.ui

import app.coroutine.CaseDispatcher

import animation.Animatable
import animation.Animatables
import animation.EasingDefaults
import animation.TweenSpec

import callbacks.InvokeLambda

import checks.Preconditions

import clicks.FollowClickLambda
import clicks.SelectClickLambda

import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.R

import components.SnackbarEntry
import components.SnackbarQueue
import app.tabs3.SnackbarSemanticsBlock

import composable.ComposableLambdas

import effects.AnimateScaleLambda

import followstate.FollowContentState

import foundation.Backgrounds

import functions.TriFunction

import graphics.Colors
import graphics.GraphicsLayers

import handlers.FollowHandler

import images.DrawableImages

import imaging.ScaleMode

import kotlin.collections.CollectionsKt

import layout.Arrangements
import layout.BoxLayout
import layout.BoxScopeInstance
import layout.ColorTokens
import layout.ColumnLayout
import layout.ColumnScope
import layout.LayoutModifiers
import layout.LayoutWeightElement
import layout.RowLayout

import lazylist.LazyItemScope

import material.MaterialMotion
import material.MenuItemDefaults
import material.MenuItems
import material.SelectionSemanticsLambda
import material.TabController
import material.TabItem
import animation.sheet.TextBlock

import node.NodeSetters

import nodeinit.NodeInitHelper

import nodekeys.KeyHashUpdater

import remoteimage.RemoteImages

import runtime.ComposeOps
import app.state.Composer
import runtime.ComposerDefaults
import app.state.MutableValue
import app.state.StateReader

import semantics.SemanticsModifiers

import textlayout.TextAlign

import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals

import tokens.MotionKey

import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

/**
 * Holds the inputs as untyped fields whose meaning depends on kind. The casts in apply are the
 * only contract, so a field of the wrong type throws a ClassCastException when that kind runs.
 */
class FollowSectionLambda(
    @JvmField val data: Any?,
    @JvmField val state: Any?,
    @JvmField val callback: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int,
) : TriFunction {

    /**
     * Builds kind 0. selectionState lands in callback and onSelect lands in action, which matches
     * the casts in the kind 0 body.
     */
    constructor(
        options: ArrayList<*>?,
        menuState: MutableValue?,
        onSelect: Function2<*, *, *>?,
        selectionState: MutableValue?,
    ) : this(options, menuState, selectionState, onSelect, 0)

    /**
     * Builds kind 5 with entries as data, entry as state, current as callback and queue as action.
     * The kind 5 body therefore treats the entry as visible only when it equals current.
     */
    constructor(
        entry: SnackbarEntry?,
        current: SnackbarEntry?,
        entries: ArrayList<*>?,
        queue: SnackbarQueue?,
    ) : this(entries, entry, current, queue, 5)

    // Each kind is the body of a different composable; the flags argument decides whether it may be skipped.
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Every branch returns Unit. Any kind outside 0 to 5 falls to the last branch.
        return when (kind) {
            0 -> {
                input as ColumnScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // The body is skipped when bit 4 is set, bit 0 is clear and the composer allows
                // skipping. For example, flags 16 gives 16 and 0x11 = 16, so it may skip, while
                // flags 17 always runs the body.
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // options must be non-null or this cast throws; each element is then treated
                    // as a nullable Pair.
                    val options = data as ArrayList<*>
                    val menuState = state as MutableValue?
                    val onSelect = action as Function2<*, *, *>?
                    val selectionState = callback as MutableValue?
                    options.forEachIndexed { index, option ->
                        val pair = option as Pair<*, *>?
                        val text = ComposableLambdas.rememberLambda(-1244951196, PairContentLambda(pair, 2), composer)
                        // The replace group wraps only the remembered click and is closed with
                        // end(false) before the menu item is emitted.
                        composer.startReplaceGroup(370054054)
                        // The click lambda is rebuilt when the menu state, pair, select callback
                        // or index changes. selectionState is not part of this check, so a new
                        // selectionState alone keeps the old lambda.
                        val changedClick = composer.changed(menuState) or composer.changed(pair) or
                            composer.changed(onSelect) or composer.changedInt(index)
                        var clickValue = composer.rememberedValue()
                        // EMPTY marks a slot that has never been written, so the first composition
                        // always creates the lambda.
                        if (changedClick || clickValue === ComposerDefaults.EMPTY) {
                            val click = OptionClickLambda(pair, onSelect, index, menuState, selectionState)
                            composer.updateRememberedValue(click)
                            clickValue = click
                        }
                        val onClick = clickValue as Function0<*>?
                        composer.end(false)
                        // Each option becomes one dropdown item that uses the remembered text
                        // lambda and click.
                        MenuItems.dropdownMenuItem(text, onClick, null, false, null, MenuItemDefaults.DEFAULT, composer, 6)
                    }
                }
                Unit
            }
            1 -> {
                // content is cast as nullable but is dereferenced with !! at the end, so a null
                // content throws once the body runs.
                val content = input as Function2<Any?, Any?, Any?>?
                val composer = composerArg as Composer
                var flags = (flagsArg as Number).toInt()
                val label = action as String?
                val controller = callback as TabController?
                val item = data as TabItem?
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                // The body runs unless bits 0x13 equal 18. For example, flags 16 with unchanged
                // content becomes 18 and may skip, while changed content gives 20, whose 0x13 bits
                // are 16, so the body runs.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // A tab counts as selected when its item equals the one in state; two nulls
                    // also count as equal.
                    val selected = item == state as TabItem?
                    val fadeSpec = MaterialMotion.motionSpec(MotionKey.FastEffects, composer)
                    val changedClick = composer.changed(item) or composer.changedInstance(controller)
                    var clickValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // The tab click is rebuilt only when the item or the controller instance
                    // changes.
                    if (changedClick || clickValue === empty) {
                        clickValue = CaseDispatcher(20, item, controller)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>?
                    var alphaValue = composer.rememberedValue()
                    // The alpha animatable is created once, starting at 0 for a selected tab and 1
                    // otherwise. Later selection changes do not recreate it; they feed the effect
                    // below instead.
                    if (alphaValue === empty) {
                        alphaValue = Animatables.create(if (!selected) 1.0f else 0.0f)
                        composer.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as Animatable
                    val changedAlpha = composer.changedInstance(alpha) or composer.changedBoolean(selected) or
                        composer.changedInstance(fadeSpec) or composer.changed(onClick)
                    var alphaEffect = composer.rememberedValue()
                    // The effect lambda captures alpha, selected, the fade spec and onClick, so it
                    // is rebuilt when any of them changes.
                    if (changedAlpha || alphaEffect === empty) {
                        alphaEffect = AnimateToTargetLambda(alpha, selected, fadeSpec, onClick, null, 4)
                        composer.updateRememberedValue(alphaEffect)
                    }
                    // The effect is keyed on selected, so each selection change hands the new
                    // target to it.
                    ComposeOps.launchedEffect(composer, selected, alphaEffect as Function2<*, *, *>)
                    val alphaState = alpha.internalState
                    val scaleSpec = MaterialMotion.motionSpec(MotionKey.FastSpatial, composer)
                    var scaleValue = composer.rememberedValue()
                    if (scaleValue === empty) {
                        // Scale starts at 0.8 for a selected tab and 1 otherwise, and like alpha
                        // it is created only once.
                        scaleValue = Animatables.create(if (!selected) 1.0f else 0.8f)
                        composer.updateRememberedValue(scaleValue)
                    }
                    val scale = scaleValue as Animatable
                    val changedScale = composer.changedInstance(scale) or composer.changedBoolean(selected) or
                        composer.changedInstance(scaleSpec)
                    var scaleEffect = composer.rememberedValue()
                    if (changedScale || scaleEffect === empty) {
                        scaleEffect = AnimateScaleLambda(scale, selected, scaleSpec, null)
                        composer.updateRememberedValue(scaleEffect)
                    }
                    ComposeOps.launchedEffect(composer, selected, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.internalState
                    // Both axes read the same animated value, so the tab scales uniformly.
                    val scaleX = (scaleState.valueState.value as Number).toFloat()
                    val scaleY = (scaleState.valueState.value as Number).toFloat()
                    val currentAlpha = (alphaState.valueState.value as Number).toFloat()
                    val layered = GraphicsLayers.graphicsLayer(
                        EmptyModifier.INSTANCE, scaleX, scaleY, currentAlpha, 0.0f, null, 131064
                    )
                    // The semantics block is rebuilt when selection, item or label changes.
                    val changedSemantics = composer.changedBoolean(selected) or composer.changed(item) or
                        composer.changed(label)
                    var semanticsValue = composer.rememberedValue()
                    if (changedSemantics || semanticsValue === empty) {
                        semanticsValue = SelectionSemanticsLambda(selected, label, item, 0)
                        composer.updateRememberedValue(semanticsValue)
                    }
                    val modifier = SemanticsModifiers.semantics(layered, false, semanticsValue as Function1<*, *>?)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    // The key hash, local map and materialized modifier are gathered before the
                    // node starts, because the setters applied after it consume them.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // On first composition a new node is created from the factory. On
                    // recomposition the existing node is reused and only updated by the setters
                    // below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeOps.setNodeValue(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only when the node is new or when the remembered
                    // value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Only bits 1 to 3 of flags are passed on, which are the content's change bits
                    // set above.
                    content!!.invoke(composer, flags and 0xe)
                    // Closes the node opened by startReusableNode; the two must stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                input as LazyItemScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the card background from the theme colors local.
                    val background = (composer.consume(ThemeLocals.COLORS) as AppColors).cardBackground()
                    val modifierRoot = EmptyModifier.INSTANCE
                    val rectangle = GraphicsLayers.RECTANGLE
                    val backgroundModifier = Backgrounds.background(modifierRoot, background, rectangle)
                    val fillWidth = ColorTokens.FILL_MAX_WIDTH
                    // The row fills the width and adds padding of 10 and 16 after the background.
                    // The padding therefore lies inside the coloured area.
                    val rowModifier = ColumnScope.modify(
                        LayoutModifiers.paddingSymmetric(backgroundModifier.then(fillWidth), 10f, 16f)
                    )
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    val arrangement = Arrangements.START
                    // followState may be cast as null here, but it is dereferenced with !! further
                    // down.
                    val followState = data as StateReader?
                    val name = state as String?
                    val onClick = callback as Function0<*>?
                    val imageUrl = action as String?
                    val rowPolicy = ColumnLayout.measurePolicy(arrangement, verticalAlignment, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    ComposeOps.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                    ComposeOps.setNodeValue(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    ComposeOps.setKeyHash(composer, keyHash, setKeyHash)
                    val reconcile = NodeSetters.RECONCILE_NODE
                    ComposeOps.applyNodeUpdate(composer, reconcile)
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeOps.setNodeValue(composer, materialized, setModifier)
                    // The image box is 80 by 34 with its own icon background, and its content is
                    // centered.
                    val imageBoxModifier = ColorTokens.size(
                        Backgrounds.background(modifierRoot, Colors.ICON_BACKGROUND, rectangle), 80f, 34f
                    )
                    val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
                    val columnPolicy = RowLayout.measurePolicy(Arrangements.CENTER, horizontalAlignment, composer, 54)
                    val imageKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val imageLocals = composer.currentCompositionLocalMap()
                    val imageMaterialized = ComposedModifiers.materialize(composer, imageBoxModifier)
                    // Opens a second node nested inside the row. It is closed by the end(true)
                    // after the image, while the row node stays open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    ComposeOps.setNodeValue(composer, imageLocals, setLocals)
                    NodeInitHelper.setKeyHashAndInit(imageKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposeOps.setNodeValue(composer, imageMaterialized, setModifier)
                    // The remote image is 64 wide with aspect ratio 1.5 and is scaled to fit.
                    RemoteImages.remoteImage(
                        imageUrl, ScaleMode.FIT,
                        LayoutModifiers.aspectRatio(ColorTokens.width(modifierRoot, 64f), 1.5f),
                        true, composer, 3504, 0
                    )
                    composer.end(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight spacer of 1 takes the leftover width, so whatever follows sits at
                    // the end of the row.
                    LayoutModifiers.spacer(composer, LayoutWeightElement(1.0f, true))
                    // The state value must be a Boolean; any other type throws on this cast.
                    val followed = followState!!.value as Boolean
                    val label = a4_2.E(name, composer)
                    a4_2.e(
                        followed,
                        LayoutModifiers.paddingSides(modifierRoot, 8f, 0.0f, 0.0f, 0.0f, 14).then(fillWidth),
                        label, onClick, composer, 48, 0
                    )
                    // Closes the outer row node opened at the start of this body.
                    composer.end(true)
                }
                Unit
            }
            3 -> {
                input as LazyItemScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val background = (composer.consume(ThemeLocals.COLORS) as AppColors).cardBackground()
                    val rectangle = GraphicsLayers.RECTANGLE
                    val backgroundModifier = Backgrounds.background(EmptyModifier.INSTANCE, background, rectangle)
                    val fillWidth = ColorTokens.FILL_MAX_WIDTH
                    // The box fills the width, with padding of 10 and 20 inside the card
                    // background.
                    val boxModifier = LayoutModifiers.paddingSymmetric(backgroundModifier.then(fillWidth), 10f, 20f)
                    val followState = data as StateReader?
                    val name = state as String?
                    val handler = callback as FollowHandler?
                    val onFollowed = action as Function0<*>?
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeOps.setNodeValue(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                    ComposeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposeOps.applyNodeUpdate(composer, NodeSetters.RECONCILE_NODE)
                    ComposeOps.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                    // followState must be non-null and hold a Boolean, or this line throws.
                    val followed = followState!!.value as Boolean
                    val label = a4_2.E(name, composer)
                    composer.startReplaceGroup(-1711155271)
                    // The click captures handler, followState, name and onFollowed, so it is
                    // rebuilt when any of them changes.
                    val changedClick = composer.changedInstance(handler) or composer.changed(followState) or
                        composer.changed(name) or composer.changed(onFollowed)
                    var clickValue = composer.rememberedValue()
                    if (changedClick || clickValue === ComposerDefaults.EMPTY) {
                        clickValue = FollowClickLambda(handler, followState, name, onFollowed, 1)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>?
                    composer.end(false)
                    // Unlike kind 2, the fill-width modifier is passed here without extra start
                    // padding, and there is no image or spacer before it.
                    a4_2.e(followed, fillWidth, label, onClick, composer, 48, 0)
                    composer.end(true)
                }
                Unit
            }
            4 -> {
                input as LazyItemScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val onSecondaryClick = state as Function0<*>?
                val onPrimaryClick = data as Function0<*>?
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Gaps of 24, 16 and 8 separate the title, image, text, buttons and categories
                    // in the order they are emitted.
                    val largeGap = 24f
                    val modifierRoot = EmptyModifier.INSTANCE
                    LayoutModifiers.spacer(composer, ColorTokens.height(modifierRoot, largeGap))
                    val fillWidth = ColorTokens.FILL_MAX_WIDTH
                    val title = android.support.v4.media.session.b_2.C(R.string.follow_top_title, composer)
                    val typographyKey = ThemeLocals.TYPOGRAPHY
                    val titleStyle = (composer.consume(typographyKey) as AppTypography).titleStyle
                    // The title fills the width and uses the theme's title style.
                    TextBlock.text(
                        title, fillWidth, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 48, 0, 130044
                    )
                    val mediumGap = 16f
                    LayoutModifiers.spacer(composer, ColorTokens.height(modifierRoot, mediumGap))
                    val sidePadding = 10f
                    val imageBoxModifier = LayoutModifiers.paddingAxes(fillWidth, sidePadding, 0.0f, 2)
                    val center = Alignments.CENTER
                    val measurePolicy = BoxLayout.measurePolicy(center, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    // The image box fills the width with side padding of 10 and centers the
                    // drawable.
                    val materialized = ComposedModifiers.materialize(composer, imageBoxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeOps.setNodeValue(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                    ComposeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposeOps.applyNodeUpdate(composer, NodeSetters.RECONCILE_NODE)
                    ComposeOps.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                    DrawableImages.drawableImage(
                        R.drawable.img_follow_keyword, "follow img",
                        BoxScopeInstance.INSTANCE.align(modifierRoot, center), 0.0f, null, composer, 48, 24
                    )
                    // Closes the image box node before the following spacer is emitted at the
                    // outer level.
                    composer.end(true)
                    LayoutModifiers.spacer(composer, ColorTokens.height(modifierRoot, largeGap))
                    val textModifier = LayoutModifiers.paddingAxes(modifierRoot, mediumGap, 0.0f, 2)
                    TextBlock.text(
                        android.support.v4.media.session.b_2.C(R.string.follow_info_suggestion, composer),
                        textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyKey) as AppTypography).bodyStyle, composer, 48, 0, 131068
                    )
                    LayoutModifiers.spacer(composer, ColorTokens.height(modifierRoot, 8f))
                    val buttonsModifier = LayoutModifiers.paddingAxes(modifierRoot, sidePadding, 0.0f, 2)
                    // Each click wrapper is remembered in its own replace group and is keyed only
                    // on the callback it wraps.
                    composer.startReplaceGroup(868042785)
                    val changedPrimary = composer.changed(onPrimaryClick)
                    var primaryValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (changedPrimary || primaryValue === empty) {
                        // The wrapper is rebuilt only when onPrimaryClick changes, so
                        // recompositions keep the same instance.
                        primaryValue = InvokeLambda(6, onPrimaryClick)
                        composer.updateRememberedValue(primaryValue)
                    }
                    val primaryAction = primaryValue as Function0<*>?
                    composer.end(false)
                    composer.startReplaceGroup(868044830)
                    val changedSecondary = composer.changed(onSecondaryClick)
                    var secondaryValue = composer.rememberedValue()
                    if (changedSecondary || secondaryValue === empty) {
                        // The same pattern is used for the secondary click, which is keyed only on
                        // onSecondaryClick.
                        secondaryValue = InvokeLambda(7, onSecondaryClick)
                        composer.updateRememberedValue(secondaryValue)
                    }
                    val secondaryAction = secondaryValue as Function0<*>?
                    composer.end(false)
                    com.bumptech.glide.e_2.g(
                        primaryAction, secondaryAction, buttonsModifier, R.drawable.ic_keyword, composer, 384, 0
                    )
                    LayoutModifiers.spacer(composer, ColorTokens.height(modifierRoot, largeGap))
                    // callback must be a non-null FollowContentState, or this cast throws.
                    val stockCategories = (callback as FollowContentState).stockCategories
                    // When the list is empty the categories block is omitted, and the section ends
                    // with the 24 gap.
                    if (!stockCategories.isEmpty()) {
                        // action is passed on as a one-argument function together with the
                        // categories and a side padding of 67.
                        g5_2.e(
                            com.bumptech.glide.e_2.P(stockCategories),
                            LayoutModifiers.paddingSides(modifierRoot, 0.0f, 0.0f, 0.0f, 67f, 7),
                            action as Function1<*, *>?, composer, 48
                        )
                    }
                }
                Unit
            }
            5 -> {
                val content = input as Function2<Any?, Any?, Any?>?
                val composer = composerArg as Composer
                var flags = (flagsArg as Number).toInt()
                val queue = action as SnackbarQueue?
                val entry = state as SnackbarEntry?
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                // Uses the same 18 test as kind 1, checked directly against isSkipping.
                if ((flags and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // visible is true when this entry equals the current entry; both null also
                    // counts.
                    val visible = entry == callback as SnackbarEntry?
                    val duration = if (visible) 150 else 75
                    // Showing lasts 150 and hiding 75. Showing is delayed by 75 unless the
                    // collection derived from data has exactly one element. For example, visible
                    // with three entries gives tween(150, 75), and hiding gives tween(75, 0).
                    val delay = if (!visible || CollectionsKt.J(data as ArrayList<*>?).size == 1) 0 else 75
                    val easing = EasingDefaults.DEFAULT
                    val tween = TweenSpec(duration, delay, easing)
                    composer.startReplaceGroup(-415902373)
                    // The finishing callback captures entry and queue, so it is rebuilt when
                    // either instance changes.
                    val changedClick = composer.changedInstance(entry) or composer.changedInstance(queue)
                    var clickValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (changedClick || clickValue === empty) {
                        clickValue = SelectClickLambda(14, entry, queue)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onFinished = clickValue as Function0<*>?
                    composer.end(false)
                    // Two nested groups wrap the animatable and its effect. Every start here is
                    // matched by an end(false), and the outer group closes after the effect
                    // launches.
                    composer.startReplaceGroup(1735478188)
                    composer.startReplaceGroup(-1763366412)
                    var alphaValue = composer.rememberedValue()
                    if (alphaValue === empty) {
                        // Alpha starts at 0 for the visible entry and 1 otherwise, and is created
                        // only once.
                        alphaValue = Animatables.create(if (!visible) 1.0f else 0.0f)
                        composer.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as Animatable
                    composer.end(false)
                    composer.startReplaceGroup(-1763363819)
                    // The effect captures alpha, visible, the tween and the finishing callback,
                    // and is rebuilt when any of them changes.
                    val changedAlpha = composer.changedInstance(alpha) or composer.changedBoolean(visible) or
                        composer.changedInstance(tween) or composer.changed(onFinished)
                    var alphaEffect = composer.rememberedValue()
                    if (changedAlpha || alphaEffect === empty) {
                        alphaEffect = AnimateToTargetLambda(alpha, visible, tween, onFinished, null, 9)
                        composer.updateRememberedValue(alphaEffect)
                    }
                    val alphaBlock = alphaEffect as Function2<*, *, *>
                    composer.end(false)
                    // The effect is keyed on visible, so switching visibility hands it the new
                    // target.
                    ComposeOps.launchedEffect(composer, visible, alphaBlock)
                    val alphaState = alpha.internalState
                    composer.end(false)
                    val currentAlpha = (alphaState.valueState.value as Number).toFloat()
                    // Only alpha is applied here; unlike kind 1, this layer carries no scale.
                    val faded = GraphicsLayers.graphicsLayerAlpha(EmptyModifier.INSTANCE, currentAlpha, null, 524283)
                    composer.startReplaceGroup(-415884461)
                    // The semantics block depends only on the entry instance.
                    val changedSemantics = composer.changedInstance(entry)
                    var semanticsValue = composer.rememberedValue()
                    if (changedSemantics || semanticsValue === empty) {
                        semanticsValue = SnackbarSemanticsBlock(entry, 0)
                        composer.updateRememberedValue(semanticsValue)
                    }
                    val semanticsBlock = semanticsValue as Function1<*, *>?
                    composer.end(false)
                    val modifier = SemanticsModifiers.semantics(faded, false, semanticsBlock)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeOps.setNodeValue(composer, locals, NodeSetters.SET_RESOLVED_LOCALS)
                    ComposeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposeOps.applyNodeUpdate(composer, NodeSetters.RECONCILE_NODE)
                    ComposeOps.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                    // As in kind 1, only the content's change bits (flags and 0xe) are passed to
                    // content.
                    content!!.invoke(composer, flags and 0xe)
                    composer.end(true)
                }
                Unit
            }
            else -> {
                input as LazyItemScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // All four fields are cast to nullable no-arg functions, so this kind must be
                    // built with a function or null in every field.
                    y3_2.p(
                        data as Function0<*>?, state as Function0<*>?, callback as Function0<*>?,
                        action as Function0<*>?, null, composer, 0
                    )
                }
                Unit
            }
        }
    }
}
