/*
 * Renders one lazy-list row per call, choosing the layout by kind and reading that row's data from
 * items at the given index. The four invoke arguments are the item scope, the index, the composer
 * and a word of changed flags. Every branch first merges those flags with the composer's own
 * change checks into a dirty word, then either draws the row or skips to the end of its group. The
 * values in first and second supply the callbacks and settings, and their types differ per kind.
 * Click handlers built from them are remembered in composer slots, so they are rebuilt only when
 * their inputs change. Kinds 1 and 3 emit row and column nodes directly, while the other kinds
 * hand the item to a row composable.
 */
package app.media.ui

import app.analytics2.AnalyticsService
import callbacks.ClickAction
import callbacks.ClickHandler
import callbacks.OpenAction
import category.Category
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.y3_2
import dividers.Dividers
import entries.EntryItem
import feed.FeedEntry
import feed.FeedSettings
import foundation.FoundationModifiers
import functions.Lambda3
import functions.Lambda4
import graphics.Shapes
import groups.GroupHelpers
import history.HistoryEntry
import historyui.DeleteButtonContent
import historyui.DeleteButtonSemantics
import imageloader.ImageScale
import layout.Arrangements
import layout.ColumnMeasure
import layout.Paddings
import layout.RowMeasure
import layout.Sizing
import layout.WeightModifier
import lazylist.ItemScope
import listing.ListingModel
import material.Buttons
import material.Texts
import medialist.MediaListItems
import node.NodeOps
import nodehelpers.NodeHelpers
import preconditions.Preconditions
import remoteimage.RemoteImages
import app.state.Composer
import runtime.Composers
import runtime.Updater
import semantics.SemanticsModifiers
import shared.FeedRows
import testing.TestTags
import theme.Colors
import theme.Themes
import theme.Typography
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Each kind expects different values. Kind 0 takes two single-argument callbacks. Kind 1 takes two
 * Lambda3 handlers. Kind 2 takes a callback in first and a list in second. Kind 3 takes a delete
 * callback in first and a two-argument select callback in second. Kind 4 takes a callback in first
 * and FeedSettings in second. Any other kind takes a ListingModel in first and an AnalyticsService
 * in second. A mismatched value fails only when invoke casts it.
 */
class MediaContentLambda(
    @JvmField val items: List<*>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Lambda4 {

    /**
     * Takes second before the function-typed first and forwards each value to the property of the
     * same name, so only the parameter order differs from the primary constructor.
     */
    constructor(items: List<*>, second: Any?, first: (Any?) -> Unit, kind: Int) : this(items, first, second, kind)

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // Bits 0x6 track the scope argument, bits 0x30 the index argument
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // If the caller left the index bits unset, the composer's own comparison fills
                // them in: 32 for changed and 16 for unchanged. The scope bits above are filled
                // the same way with 4 or 2.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                // The second argument is false only when the masked bits equal 146. For example,
                // changedFlags 0x80 with an unchanged scope gives 0x82, and an unchanged index
                // then gives 0x92. That is 146, so false is passed. A changed index gives 0xA2
                // instead, and true is passed. When shouldExecute returns false, the else branch
                // calls skipToGroupEnd.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // This kind accepts only an ArrayList of MediaRowItem. Kinds 2 to 5 index
                    // items as any List.
                    val item = (items as ArrayList<*>)[index] as MediaRowItem
                    // Every startReplaceGroup in this method is closed by a matching end(false) on
                    // the same path. An unbalanced edit would leave the composer's groups
                    // misaligned.
                    composer.startReplaceGroup(595770557)
                    // first and second are passed to MediaRow as its two callbacks, in that order.
                    MediaListItems.MediaRow(item, first as (Any?) -> Unit, second as (Any?) -> Unit, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // Here second is used as the toggle handler and first as the open handler.
                val onToggle = second as Lambda3
                val onOpen = first as Lambda3
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as ArrayList<*>)[index] as SelectableMedia
                    composer.startReplaceGroup(439843777)
                    val media = item.media
                    // A media item with no images gets an empty URL. That empty URL is still
                    // passed to RemoteImage and stored in OpenAction.
                    val imageUrl = media.images.firstOrNull()?.url ?: ""
                    val verticalAlignment = Alignments.CenterVertically
                    val horizontalArrangement = Arrangements.Start
                    val fillMaxWidth = Sizing.FillMaxWidth
                    val localColors = Themes.LocalColors
                    // The row fills the width and is painted with the background colour read from
                    // LocalColors in the current theme.
                    val background = FoundationModifiers.background(fillMaxWidth,
                        (composer.consume(localColors) as Colors).background(), Shapes.Rectangle)
                    composer.startReplaceGroup(1261127999)
                    // The open action is rebuilt when the handler, the item instance or the URL
                    // changes, or when nothing is stored in this slot yet (it holds
                    // Composers.Empty). Otherwise the stored OpenAction is reused, so the
                    // clickable modifier receives the same callback object on every recomposition.
                    val openInvalid = composer.changed(onOpen) or composer.changedInstance(item) or composer.changed(imageUrl)
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    if (openInvalid || rememberedValue === empty) {
                        rememberedValue = OpenAction(onOpen, item, imageUrl, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    // The clickable wraps the background modifier, and the result becomes the
                    // row's modifier, so taps anywhere on the row run the remembered open action.
                    val clickable = FoundationModifiers.clickable(background, false, null, onClick, 15)
                    val rowPolicy = RowMeasure.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    // The key hash, current locals and materialized modifier are captured before
                    // the node is started, and the setters below write them onto it.
                    val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                    val constructor = NodeOps.Constructor
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused and the setters update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SetMeasurePolicy
                    // The setters run in a fixed order after the node exists: measure policy,
                    // locals, key hash, apply callback, then modifier.
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.SetLocals
                    Updater.set(composer, rowLocals, setLocals)
                    val setKeyHash = NodeOps.SetKeyHash
                    Updater.setKeyHash(composer, rowKeyHash, setKeyHash)
                    val applyCallback = NodeOps.ApplyCallback
                    Updater.applyNode(composer, applyCallback)
                    val setModifier = NodeOps.SetModifier
                    Updater.set(composer, rowModifier, setModifier)
                    val fit = ImageScale.FIT
                    val modifierRoot = ModifierRoot.INSTANCE
                    val edgeSpacing = 10f
                    // The image is 64 wide, has 10 of padding on one side only and an aspect ratio
                    // of 1.5. FIT scaling is used.
                    RemoteImages.RemoteImage(imageUrl, fit,
                        Paddings.aspectRatio(Sizing.width(Paddings.paddingPartial(modifierRoot, edgeSpacing, 0.0f, 0.0f, 0.0f, 14), 64f), 1.5f),
                        true, composer, 3504, 0)
                    if (!(1.0f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The text column carries a weight of 1 and is padded 12, 16, 4 and 16 before
                    // filling the width.
                    val weight = WeightModifier(1.0f, true)
                    val largeSpacing = 16f
                    val smallSpacing = 4f
                    val columnModifierBase = Paddings.padding(weight, 12f, largeSpacing, smallSpacing, largeSpacing).then(fillMaxWidth)
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, columnModifierBase)
                    // The column node is built like the row and reuses the same constructor and
                    // setters. The only difference is that key hash and apply go through one
                    // NodeHelpers call.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    NodeHelpers.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyCallback)
                    Updater.set(composer, columnModifier, setModifier)
                    val title = media.title
                    val titleColor = (composer.consume(localColors) as Colors).primaryText()
                    val localTypography = Themes.LocalTypography
                    Texts.Text(title, fillMaxWidth, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(localTypography) as Typography).itemTitle, composer, 48, 0, 131064)
                    // A null subtitle is treated as an empty one, so neither the subtitle text nor
                    // its padding is emitted.
                    var subtitle = media.subtitle
                    if (subtitle == null) {
                        subtitle = ""
                    }
                    // The conditional subtitle sits in its own replace group. The end(false) right
                    // after the if always closes it, whether or not text was emitted.
                    composer.startReplaceGroup(371142809)
                    if (subtitle.length > 0) {
                        val subtitleColor = (composer.consume(localColors) as Colors).secondaryText()
                        val subtitleStyle = (composer.consume(localTypography) as Typography).itemSubtitle
                        Texts.Text(subtitle, Paddings.paddingPartial(modifierRoot, 0.0f, smallSpacing, 0.0f, 0.0f, 13).then(fillMaxWidth),
                            subtitleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 131064)
                    }
                    composer.end(false)
                    // This end(true) closes the column node. The end(true) after the toggle closes
                    // the row node, so the toggle is placed inside the row after the column.
                    composer.end(true)
                    val selected = item.selected
                    val toggleModifier = Paddings.paddingPartial(modifierRoot, 0.0f, 0.0f, edgeSpacing, 0.0f, 11)
                    composer.startReplaceGroup(-168212165)
                    // The toggle click is rebuilt when the toggle handler or the item instance
                    // changes. It shares the same empty-slot check as the open action.
                    val toggleInvalid = composer.changed(onToggle) or composer.changedInstance(item)
                    var rememberedToggle = composer.rememberedValue()
                    if (toggleInvalid || rememberedToggle === empty) {
                        rememberedToggle = ClickAction(12, onToggle, item)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onToggleClick = rememberedToggle as () -> Unit
                    composer.end(false)
                    // The selection flag, a modifier with 10 of padding in the third slot, and the
                    // remembered toggle click are passed to a4_2.e.
                    a4_2.e(selected, toggleModifier, null, onToggleClick, composer, 48, 4)
                    composer.end(true)
                    // The divider is emitted after the row node has been closed, so it sits
                    // outside the row, following it.
                    Dividers.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Category rows read items through the List interface, so any list type works.
                    val category = items[index] as Category
                    composer.startReplaceGroup(1067587613)
                    MediaListItems.CategoryRow(category, first as (Any?) -> Unit, null,
                        (second as List<*>).L() == category, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // The delete callback takes one argument and the select callback takes two. Each
                // is bound to the entry through its own ClickAction below.
                val onDelete = first as (Any?) -> Unit
                val onSelect = second as (Any?, Any?) -> Any?
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index] as HistoryEntry
                    composer.startReplaceGroup(618609403)
                    val verticalAlignment = Alignments.CenterVertically
                    val horizontalArrangement = Arrangements.Start
                    val fillMaxWidth = Sizing.FillMaxWidth
                    val localColors = Themes.LocalColors
                    // This builds the same background-and-clickable row as kind 1, but for a
                    // history entry.
                    val background = FoundationModifiers.background(fillMaxWidth,
                        (composer.consume(localColors) as Colors).background(), Shapes.Rectangle)
                    composer.startReplaceGroup(-2058245213)
                    // The select action is rebuilt when onSelect or the entry instance changes, or
                    // when its slot is still empty.
                    val selectInvalid = composer.changed(onSelect) or composer.changedInstance(entry)
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composers.Empty
                    if (selectInvalid || rememberedValue === empty) {
                        // Code 18 binds the entry to onSelect. The delete button below binds the
                        // same entry to onDelete with code 19.
                        rememberedValue = ClickAction(18, onSelect, entry)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    val clickable = FoundationModifiers.clickable(background, false, null, onClick, 15)
                    val rowPolicy = RowMeasure.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                    val constructor = NodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, NodeOps.SetMeasurePolicy)
                    Updater.set(composer, rowLocals, NodeOps.SetLocals)
                    Updater.setKeyHash(composer, rowKeyHash, NodeOps.SetKeyHash)
                    Updater.applyNode(composer, NodeOps.ApplyCallback)
                    Updater.set(composer, rowModifier, NodeOps.SetModifier)
                    // The row holds the entry's keyword text, followed by a delete icon button.
                    val keyword = entry.keyword
                    val textColor = (composer.consume(localColors) as Colors).primaryText()
                    val textStyle = (composer.consume(Themes.LocalTypography) as Typography).historyItem
                    if (!(1.0f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val horizontalPadding = 16f
                    // The keyword takes the weighted space, with 16 of padding in two of its
                    // slots, and is drawn in the historyItem style.
                    Texts.Text(keyword, Paddings.paddingPartial(WeightModifier(1.0f, true), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                        textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
                    composer.startReplaceGroup(-1110232534)
                    // The delete click follows the same remember rule, keyed on onDelete and the
                    // entry instance.
                    val deleteInvalid = composer.changed(onDelete) or composer.changedInstance(entry)
                    var rememberedDelete = composer.rememberedValue()
                    if (deleteInvalid || rememberedDelete === empty) {
                        rememberedDelete = ClickAction(19, onDelete, entry)
                        composer.updateRememberedValue(rememberedDelete)
                    }
                    val onDeleteClick = rememberedDelete as () -> Unit
                    // The helper's result is used as the slot value. The semantics lambda depends
                    // on no inputs, so it is stored only while the slot is empty and reused on
                    // later passes.
                    var rememberedSemantics = GroupHelpers.endAndRestart(-1110228058, composer, false)
                    if (rememberedSemantics === empty) {
                        rememberedSemantics = DeleteButtonSemantics.INSTANCE
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    val semanticsProperties = rememberedSemantics as (Any?) -> Unit
                    composer.end(false)
                    // The delete button uses the remembered click and semantics properties,
                    // carries the test tag deleteHistoryButton, and draws DeleteButtonContent.
                    Buttons.IconButton(onDeleteClick,
                        TestTags.testTag(SemanticsModifiers.semantics(ModifierRoot.INSTANCE, false, semanticsProperties), "deleteHistoryButton"),
                        false, null, null, DeleteButtonContent.content, composer, 1572864, 60)
                    // This closes the history row node. The divider that follows is emitted
                    // outside the row.
                    composer.end(true)
                    Dividers.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index] as FeedEntry
                    composer.startReplaceGroup(-59192060)
                    // The entry type's ordinal picks the row. Ordinal 0 draws a placeholder, and 1
                    // or 2 draw a content row with the FeedSettings from second. Any other ordinal
                    // throws the exception that endAndFail returns.
                    val ordinal = entry.type.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw GroupHelpers.endAndFail(413732575, composer, false)
                        }
                        // Each case gets its own group key nested inside the outer group. The
                        // single end(false) after the if/else closes that outer group.
                        composer.startReplaceGroup(413739505)
                        FeedRows.ContentRow(entry, second as FeedSettings, first as (Any?) -> Unit, null, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(413734520)
                        FeedRows.PlaceholderRow(entry, null, composer, 0)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 to 4, including a negative one, lands here.
                val scope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                val analyticsService = second as AnalyticsService
                val listingModel = first as ListingModel
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index] as EntryItem
                    composer.startReplaceGroup(-1032795450)
                    composer.startReplaceGroup(-726049512)
                    // The click handler pairs the listing model with the analytics service. It is
                    // rebuilt when either changes or when its slot is still empty.
                    val handlerInvalid = composer.changed(listingModel) or composer.changedInstance(analyticsService)
                    var rememberedValue = composer.rememberedValue()
                    if (handlerInvalid || rememberedValue === Composers.Empty) {
                        rememberedValue = ClickHandler(15, listingModel, analyticsService)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as (Any?) -> Unit
                    composer.end(false)
                    // The entry and the remembered handler are passed to y3_2.d. Two nested groups
                    // surround this call, and each is closed in turn.
                    y3_2.d(entry, null, onClick, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, and the return value carries no row data.
        return Unit
    }
}
