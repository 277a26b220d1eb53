/*
 * Draws a toggle as two nested layout nodes, a track box holding a thumb box, using the composer
 * runtime. PanelContent records which parameters changed, adds a toggleable modifier only when a
 * click handler is given, and fixes the size to the track's width and height. It then passes its
 * change flags on to PanelLayout. PanelLayout picks track, thumb, border and icon colors by on
 * state and by the isScrollbarVisible flag, and emits both nodes. Both functions register a
 * restart block that calls them again with bit 0 of changed set.
 */
package animation.sheet

import anim.SnapAnimSpec
import boxlayout.BoxPolicies
import boxlayout.BoxScopeImpl
import boxlayout.SizeModifiers
import composehelp.ComposeHelpers
import foundation.DrawModifiers
import foundation.IndicationModifiers
import graphics.ColorValue
import graphics.OutlineShape
import interaction.MutableInteractions
import node.NodeOps
import runtime.ComposerCore
import runtime.Composables
import runtime.SlotMarker
import selection.ToggleableModifiers
import semantics.SemanticRole
import tokens.MotionToken
import tokens.ToggleTokens
import ui.Alignments
import ui.EmptyUiModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * トグル部品の寸法定数と描画処理を提供します。
 */
object PanelUtils {
    /** つまみの大きさ */
    @JvmField
    val sizeStart: Float = ToggleTokens.thumbSize
    /** オフ状態のつまみの大きさ */
    @JvmField
    val sizeEnd: Float = ToggleTokens.uncheckedThumbSize
    /** トラックの幅 */
    @JvmField
    val sizeCenter: Float = ToggleTokens.trackWidth
    /** トラックの高さ */
    @JvmField
    val sizeOffset: Float = ToggleTokens.trackHeight
    /** トラックの高さとつまみの大きさの差の半分 */
    @JvmField
    val halfRange: Float = (sizeOffset - sizeStart) / 2
    /** 即時に切り替えるアニメーション指定 */
    @JvmField
    val snapAnimation = SnapAnimSpec()

    /**
     * トグル部品を表示します。
     *
     * @param isPanelOpen オン状態かどうか
     * @param itemClickHandler 状態を切り替えたときに呼び出す処理 (null なら操作不可)
     * @param modifier 適用する修飾子
     * @param edgeDragHandler つまみの中に表示する内容
     * @param showDragline 有効かどうか
     * @param border 状態ごとの配色
     */
    @JvmStatic
    fun PanelContent(
        isPanelOpen: Boolean,
        itemClickHandler: Function1<Boolean, Unit>?,
        modifier: UiModifier,
        edgeDragHandler: Function2<Any?, Int, Unit>?,
        showDragline: Boolean,
        border: ToggleColors,
        composer: ComposerCore,
        changed: Int,
    ) {
        // Each parameter owns a 3-bit slot in changed, starting at bit 1. When a caller leaves a
        // slot at zero, the composer compares that argument and records 4, 32 and so on (changed)
        // or 2, 16 and so on (same).
        composer.startRestartGroup(-263339167)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changedBoolean(isPanelOpen)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(itemClickHandler)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedInstance(edgeDragHandler)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedBoolean(showDragline)) 16384 else 8192
        }
        // OR-ing 0x180000 makes the seventh slot read as unchanged, so only the six real
        // parameters decide whether the body runs.
        val flags = (if ((0x30000 and changed) == 0) {
            dirty or (if (composer.changed(border)) 131072 else 65536)
        } else {
            dirty
        }) or 0x180000
        // The mask keeps bit 0 and the low bit of each slot. If all six arguments compared equal
        // and bit 0 is clear, the result is exactly 599186 and the body is skipped.
        if (composer.shouldExecute(flags and 1, (0x92493 and flags) != 599186)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            composer.startReplaceGroup(1768604058)
            // Reuses the remembered interactions object. A new one is created through
            // ComposeHelpers only when the slot holds the empty marker.
            val remembered = composer.rememberedValue()
            val interactions = (if (remembered === SlotMarker.empty) {
                ComposeHelpers.newInteractions(composer)
            } else {
                remembered
            }) as MutableInteractions
            composer.end(false)

            val panelClickable: UiModifier
            // Without a handler, the panel gets no toggle behaviour. With one, isPanelOpen is the
            // state and showDragline is passed to toggleable along with role 2.
            if (itemClickHandler != null) {
                val touchTargetMarker = TouchTarget.marker
                panelClickable = ToggleableModifiers.toggleable(
                    MinimumSize.modifier,
                    isPanelOpen,
                    interactions,
                    showDragline,
                    SemanticRole(2),
                    itemClickHandler,
                )
            } else {
                panelClickable = EmptyUiModifier.instance
            }
            val panelBackground = modifier.then(panelClickable)

            // The content is centred, then forced to exactly the track width (sizeCenter) by track
            // height (sizeOffset).
            val edgeDraggableState = SizeModifiers.requiredSize(
                SizeModifiers.wrapContentSize(panelBackground, Alignments.center, 2),
                sizeCenter,
                sizeOffset,
            )

            val dragLineColor = ShapeKeys.resolve(ToggleTokens.handleShape, composer)
            // Remaps PanelContent's slots to PanelLayout's. Shifting left by 3 moves isPanelOpen
            // (bits 1 to 3) into the isRent slot (0x70) and edgeDragHandler (bits 10 to 12) into
            // the contents slot (0xe000). Shifting right by 6 moves showDragline and border into
            // 0x380 and 0x1c00.
            val shifted = flags shl 3
            val reduced = flags shr 6
            PanelLayout(
                panel = edgeDraggableState,
                isRent = isPanelOpen,
                isScrollbarVisible = showDragline,
                borderColor = border,
                contents = edgeDragHandler,
                dragline = interactions,
                dragColor = dragLineColor,
                composer = composer,
                changed = (shifted and 0x70) or (reduced and 0x380) or (reduced and 0x1c00) or (shifted and 0xe000),
            )
        } else {
            // When nothing changed, the whole group is skipped and the previously emitted nodes
            // stay as they are.
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block calls the function again with the same arguments, and changed or 1
            // sets bit 0 so the body is forced to run.
            scope.block = { nextComposer: Any?, _: Any? ->
                PanelContent(
                    isPanelOpen,
                    itemClickHandler,
                    modifier,
                    edgeDragHandler,
                    showDragline,
                    border,
                    nextComposer as ComposerCore,
                    changed or 1,
                )
            }
        }
    }

    /**
     * トラックとつまみを配置します。
     *
     * @param panel 全体に適用する修飾子
     * @param isRent オン状態かどうか
     * @param isScrollbarVisible 有効かどうか
     * @param borderColor 状態ごとの配色
     * @param contents つまみの中に表示する内容
     * @param dragline 操作状態の通知元
     * @param dragColor つまみの形状
     */
    @JvmStatic
    fun PanelLayout(
        panel: UiModifier,
        isRent: Boolean,
        isScrollbarVisible: Boolean,
        borderColor: ToggleColors,
        contents: Function2<Any?, Int, Unit>?,
        dragline: MutableInteractions,
        dragColor: OutlineShape,
        composer: ComposerCore,
        changed: Int,
    ) {
        // Same slot layout as PanelContent, with seven parameters occupying bits 1 to 21.
        composer.startRestartGroup(-670917213)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(panel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedBoolean(isRent)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedBoolean(isScrollbarVisible)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(borderColor)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedInstance(contents)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or if (composer.changed(dragline)) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or if (composer.changed(dragColor)) 1048576 else 524288
        }
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // The colors are chosen by two flags: isRent selects checked or unchecked, and a false
            // isScrollbarVisible switches to the disabled variants. Track, thumb, border and icon
            // colors all follow this rule.
            val panelBackgroundColor = if (isScrollbarVisible) {
                if (isRent) borderColor.checkedTrackColor else borderColor.uncheckedTrackColor
            } else {
                if (isRent) borderColor.disabledCheckedTrackColor else borderColor.disabledUncheckedTrackColor
            }
            val contentColor = if (isScrollbarVisible) {
                if (isRent) borderColor.checkedThumbColor else borderColor.uncheckedThumbColor
            } else {
                if (isRent) borderColor.disabledCheckedThumbColor else borderColor.disabledUncheckedThumbColor
            }
            val trackShape = ShapeKeys.resolve(ToggleTokens.trackShape, composer)
            val outlineWidth = ToggleTokens.outlineWidth
            val outlineColor: Long
            if (isScrollbarVisible) {
                outlineColor = if (isRent) borderColor.checkedBorderColor else borderColor.uncheckedBorderColor
            } else {
                outlineColor = if (isRent) borderColor.disabledCheckedBorderColor else borderColor.disabledUncheckedBorderColor
            }

            // トラックのボックス
            val panelForeground = DrawModifiers.background(
                DrawModifiers.border(panel, outlineWidth, outlineColor, trackShape),
                panelBackgroundColor,
                trackShape,
            )
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, panelForeground)
            val factory = NodeOps.constructor
            // Track node: created while inserting and reused otherwise. Its measure policy, locals
            // and modifier are then updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.setMeasurePolicy
            Composables.updateNode(composer, boxPolicy, setPolicy)
            val setLocals = NodeOps.setLocals
            Composables.updateNode(composer, locals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Composables.updateNode(composer, materialized, setModifier)

            // つまみのボックス
            val dragLine = ToggleTokens.stateLayerSize / 2
            // The thumb sits at the centre-start of the track. ThumbElement receives the
            // interactions, the on state and a fast spatial motion spec, and the ripple and the
            // thumb color are applied around it.
            val dragLineBackground = DrawModifiers.background(
                IndicationModifiers.indication(
                    BoxScopeImpl.instance.align(EmptyUiModifier.instance, Alignments.centerStart)
                        .then(ThumbElement(dragline, isRent, MotionSpecs.spec(MotionToken.FastSpatial, composer))),
                    dragline,
                    RippleFactory.ripple(dragLine, 4, 0L, false),
                ),
                contentColor,
                dragColor,
            )
            val thumbPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
            val thumbKeyHash = composer.compoundKeyHash.hashCode()
            val thumbLocals = composer.currentLocals()
            val dragLineForeground = ModifierMaterializer.materialize(composer, dragLineBackground)
            // The thumb node is emitted before the track node is closed, which makes it a child of
            // the track. The same factory and setters are reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.updateNode(composer, thumbPolicy, setPolicy)
            Composables.updateNode(composer, thumbLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != thumbKeyHash) {
                ComposeHelpers.applyKeyHash(thumbKeyHash, composer, thumbKeyHash, setKeyHash)
            }
            Composables.updateNode(composer, dragLineForeground, setModifier)
            // Separate replace groups, each with its own key, keep the with-contents and
            // without-contents paths apart in the slot table.
            if (contents != null) {
                composer.startReplaceGroup(1235836927)
                val contentColors = if (isScrollbarVisible) {
                    if (isRent) borderColor.checkedIconColor else borderColor.uncheckedIconColor
                } else {
                    if (isRent) borderColor.disabledCheckedIconColor else borderColor.disabledUncheckedIconColor
                }
                // Provides the chosen icon color as the content color while contents runs. The
                // contents slot is shifted down from bits 13 to 15 into 0x70, and 8 is added to
                // the first slot.
                Composables.provideLocal(
                    ContentColorLocal.local.provides(ColorValue(contentColors)),
                    contents,
                    composer,
                    ((dirty shr 9) and 0x70) or 8,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1236071411)
                composer.end(false)
            }
            // The first end closes the thumb node and the second closes the track node.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Like PanelContent, this reruns with the same arguments and bit 0 set.
            scope.block = { nextComposer: Any?, _: Any? ->
                PanelLayout(
                    panel,
                    isRent,
                    isScrollbarVisible,
                    borderColor,
                    contents,
                    dragline,
                    dragColor,
                    nextComposer as ComposerCore,
                    changed or 1,
                )
            }
        }
    }
}
