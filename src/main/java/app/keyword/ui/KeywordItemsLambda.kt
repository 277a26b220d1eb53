/*
 * Draws one row of a paged keyword list for an index: the keyword name, a selection control fed by
 * isSelected, and a divider below. invoke gets the index, a UiComposer and a change bitmask. It
 * decides from the bitmask whether the previous output can be reused, and otherwise looks the
 * keyword up in keywords and emits the row node step by step. Selection is worked out on each pass
 * from the UserTab list in selectedKeywords, and clicks go through a remembered
 * KeywordCheckedChange wrapping onKeywordClick. defaultParam chooses between two layouts that
 * differ only in where the 12f vertical padding goes.
 */
package app.keyword.ui

import app.callback.Callback4
import app.checks.Preconditions
import app.foundation.Backgrounds
import app.graphics.Shapes
import app.layout.Arrangements
import app.layout.ComposeHelper
import app.layout.LayoutWeight
import app.layout.RowPolicy
import app.layout.SizeModifiers
import app.node.NodeSetters
import app.paging.LoadingIndicator
import app.ranking.UserTab
import app.state.ComposerDefaults
import app.state.StateReader
import app.state.UiComposer
import app.state.Updater
import animation.sheet.TextBlock
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.Modifiers
import app.widgets.ConnectionUtil
import com.google.android.gms.internal.measurement.a4_2
import content.model.Keyword

/**
 * defaultParam is fixed at construction, so one instance draws only one of the two layouts.
 */
class KeywordItemsLambda(val keywords: LoadingIndicator,
                                    val selectedKeywords: StateReader,
                                    val onKeywordClick: (Keyword, Boolean) -> Unit,
                                    val defaultParam: Int) : Callback4 {

    /**
     * p1 is ignored; p2 must be a Number index, p3 a UiComposer and p4 a Number bitmask, or the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(defaultParam){
            0->{
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                // If the caller left bits 0x30 clear, the index is compared with the last
                // composition and bit 32 (changed) or 16 (same) is added. Example: changed = 0
                // with an unchanged index gives dirty = 16, while changed = 0x20 is kept as is.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Skip when nothing changed since the last composition
                if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                    // Skipping needs bits 128 and 16 set and bit 1 clear. With changed = 0 the row
                    // is redrawn every time, because 16 and 0x91 is 16, not 144. With changed =
                    // 128 and an unchanged index, dirty is 144 and the old output is kept.
                    composer.skipToGroupEnd()
                } else {
                    // When itemAt yields null, nothing is emitted for this index, not even the
                    // divider.
                    val keywordItem = keywords.itemAt(index) as Keyword?
                    if (keywordItem != null) {
                        // True when any UserTab in the selection has an id.id equal to this
                        // keyword's target tabId, so an empty selection gives false. The casts
                        // throw if the state value is not an Iterable or a checked element is not
                        // a UserTab.
                        val isSelected = (selectedKeywords.value as Iterable<*>).any { (it as UserTab).id.id == keywordItem.target().tabId() }
                        val colorsLocal = ThemeHost.localColors
                        val rowModifier = Backgrounds.background(
                            SizeModifiers.fillMaxWidth,
                            (composer.consume(colorsLocal) as AppColors).surface(),
                            Shapes.rectangle
                        )
                        val measurePolicy = RowPolicy.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 54)
                        // Key hash, composition locals and the materialized modifier are captured
                        // before the node opens, then written into it by the Updater calls below.
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, rowModifier)
                        val factory = NodeSetters.nodeFactory
                        // Row holding the keyword name and its checkbox
                        composer.startReusableNode()
                        // A new node is created only while inserting content; otherwise the
                        // existing one is taken with useNode.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                        Updater.update(composer, locals, NodeSetters.setLocals)
                        Updater.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                        Updater.runSetter(composer, NodeSetters.applyDeferred)
                        Updater.update(composer, materialized, NodeSetters.setModifier)
                        val name = keywordItem.name()
                        val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
                        val style = (composer.consume(ThemeHost.localTypography) as AppTypography).body
                        val spacing = 12f
                        val textModifier = ComposeHelper.padding(Modifiers.empty, 16f, spacing, spacing, spacing)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // The name gets a weight of 1.0 within the row, placing it before the
                        // selection control that follows.
                        TextBlock.Text(
                            name, textModifier.then(LayoutWeight(1.0f, true)), textColor,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                        )
                        val checkboxModifier = ComposeHelper.padding(Modifiers.empty, end = 10f)
                        // The replace group holds the remembered callback and uses a key distinct
                        // from the other layout's 363129405.
                        composer.startReplaceGroup(954105523)
                        val onClick = this.onKeywordClick
                        val invalid = composer.changed(onClick) or composer.changed(keywordItem) or composer.changed(isSelected)
                        var remembered = composer.rememberedValue()
                        // A new KeywordCheckedChange is built when the callback, the keyword or
                        // the selection changed, or on the first pass while the slot still holds
                        // ComposerDefaults.empty; otherwise the stored instance is reused.
                        // Example: toggling selection flips isSelected, so the next pass replaces
                        // the callback with one carrying the new value.
                        if (invalid || remembered === ComposerDefaults.empty) {
                            remembered = KeywordCheckedChange(onClick, keywordItem, isSelected, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCheckedChange = remembered as () -> Unit
                        // end(false) closes the replace group. The later end(true) closes the row
                        // node opened by startReusableNode, so the divider is emitted after the
                        // row rather than inside it.
                        composer.end(false)
                        a4_2.e(isSelected, checkboxModifier, null, onCheckedChange, composer, 48, 4)
                        composer.end(true)
                        ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                    }
                }
            }
            else->{
                // Same steps as layout 0, except that the 12f top and bottom padding sits on the
                // row modifier and the text gets only 16f start and 12f end padding.
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val keywordItem = keywords.itemAt(index) as Keyword?
                    if (keywordItem != null) {
                        val isSelected = (selectedKeywords.value as Iterable<*>).any { (it as UserTab).id.id == keywordItem.target().tabId() }
                        val colorsLocal = ThemeHost.localColors
                        val rowBackground = Backgrounds.background(
                            SizeModifiers.fillMaxWidth,
                            (composer.consume(colorsLocal) as AppColors).surface(),
                            Shapes.rectangle
                        )
                        val spacing = 12f
                        val rowModifier = ComposeHelper.padding(rowBackground, top = spacing, bottom = spacing)
                        val measurePolicy = RowPolicy.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 54)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(composer, rowModifier)
                        val factory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                        Updater.update(composer, locals, NodeSetters.setLocals)
                        Updater.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                        Updater.runSetter(composer, NodeSetters.applyDeferred)
                        Updater.update(composer, materialized, NodeSetters.setModifier)
                        val name = keywordItem.name()
                        val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
                        val style = (composer.consume(ThemeHost.localTypography) as AppTypography).body
                        val textModifier = ComposeHelper.padding(Modifiers.empty, start = 16f, end = spacing)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        TextBlock.Text(
                            name, textModifier.then(LayoutWeight(1.0f, true)), textColor,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                        )
                        val checkboxModifier = ComposeHelper.padding(Modifiers.empty, end = 10f)
                        composer.startReplaceGroup(363129405)
                        val onClick = this.onKeywordClick
                        val invalid = composer.changed(onClick) or composer.changed(keywordItem) or composer.changed(isSelected)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === ComposerDefaults.empty) {
                            remembered = KeywordCheckedChange(onClick, keywordItem, isSelected, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCheckedChange = remembered as () -> Unit
                        composer.end(false)
                        a4_2.e(isSelected, checkboxModifier, null, onCheckedChange, composer, 48, 4)
                        composer.end(true)
                        ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                    }
                }
            }

        }
        // Rows are emitted through the composer, so the callback itself yields only Unit.
        return Unit
    }
}
