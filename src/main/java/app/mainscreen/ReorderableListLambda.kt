/*
 * Runs one of three composable bodies behind a single four-argument content function, chosen by
 * kind and fed by five untyped fields whose casts depend on that kind. Kinds 0 and 1 render the
 * list row at a given index: they remember a click action and a bound action keyed on what those
 * capture, then hand them, with the row's fields and a last-row flag, to d_2.f or d_2.k. The other
 * kind renders a reorderable entry: it remembers drag state, passes a drag effect to
 * launchedEffect, and emits a column node with dividers, a drag-handle modifier and a remembered
 * selection toggle. Each body fills in change bits, skips when nothing changed, and balances every
 * startGroup with an endGroup.
 */
package app.mainscreen

import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.y3_2
import platform.PlatformLocals
import app.state.MutableValue
import runtime.ObservableValue
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// kind selects which composable body this lambda runs
class ReorderableListLambda(
    val items: Any?,
    val owner: Any?,
    val callback: Any?,
    val handler: Any?,
    val extra: Any?,
    val kind: Int,
) : lambdas.ComposableContent {

    override fun invoke(scopeArg: Any, valueArg: Any, composerArg: Any, changedArg: Any): Any {
        // The fields change meaning by kind. In kinds 0 and 1, items is the row list, owner an
        // ItemCallback, callback and handler are functions, and extra is an ItemList used only for
        // its size. Otherwise they are a DisplayItem, a ListViewModel, an AppScope, an
        // ObservableValue and a MutableValue.
        when (kind) {
            0 -> {
                val columnScope = scopeArg as lazylist.ItemScope
                val i = (valueArg as Number).toInt()
                val composer = composerArg as runtime.UiComposer
                val changed = (changedArg as Number).toInt()
                val viewModel = handler as Function1<*, *>
                val snackbarHostState = callback as Function1<*, *>
                val collapsePlaylist = owner as lambdas.ItemCallback
                // Bits under mask 6 describe the scope and bits under mask 48 the index. When the
                // caller left a pair at zero, the composer is asked: it yields 4 or 32 when
                // changed, and 2 or 16 when unchanged.
                var result = changed
                if (changed and 6 == 0)
                    result = result or if (composer.changedObject(columnScope)) 4 else 2
                if (changed and 48 == 0)
                    result = result or if (composer.changedInt(i)) 32 else 16
                // With changed 0 and nothing new, result is 2 + 16 = 18, and 18 and 147 is 18,
                // which is not 146, so the second argument is true. It is false only when the
                // masked bits are exactly 146. The else branch keeps the earlier output via
                // skipToGroupEnd.
                if (composer.shouldExecute(result and 1, result and 147 != 146)) {
                    // i must be a valid index into items, or the list lookup throws
                    // IndexOutOfBoundsException.
                    val item = (items as List<model.ItemData>)[i]
                    composer.startGroup(137030367)
                    val color = item.name
                    val title = item.time
                    val title2 = item.detail
                    composer.startGroup(1805541679)
                    val itemChanged =
                        composer.changedObject(collapsePlaylist) or composer.changedInstance(item)
                    // The index term holds when the caller marked the index changed (32 under mask
                    // 48). It also holds when the bits under 112, xored with 48, exceed 32 and the
                    // composer then reports the index changed. For example, 64 gives 112, so the
                    // composer is asked again, while 16 gives 32, which is not above 32, so the
                    // index alone does not invalidate.
                    val invalid =
                        (result and 112 xor 48 > 32 && composer.changedInt(i) || result and 48 == 32) or itemChanged or composer.changedObject(snackbarHostState)
                    var rememberedValue = composer.rememberedValue()
                    // The click action is rebuilt when the callback, item, index or
                    // snackbarHostState changed, or when the slot still holds EMPTY on first
                    // composition. Otherwise the same instance is reused, so the row keeps the
                    // same lambda object.
                    if (invalid ||
                        rememberedValue === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue =
                            EntryClickAction(
                                collapsePlaylist,
                                item,
                                i,
                                snackbarHostState,
                                0,
                            )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.endGroup(false)
                    composer.startGroup(1805547667)
                    // This action captures only the handler function and the item, so a change of
                    // index alone keeps the old instance.
                    val clickInvalid =
                        composer.changedObject(viewModel) or composer.changedInstance(item)
                    var rememberedValue2 = composer.rememberedValue()
                    if (clickInvalid ||
                        rememberedValue2 === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue2 =
                            actions.BoundAction(13, viewModel, item)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val function02 = rememberedValue2 as Function0<Unit>
                    composer.endGroup(false)
                    // The last-row flag compares against extra's size, not items. With 5 entries
                    // only i == 4 gives true, and with an empty ItemList no index matches because
                    // size - 1 is -1.
                    val lastItem =
                        i == (extra as persistent.ItemList).size - 1
                    d_2.f(
                        0,
                        title,
                        composer,
                        color,
                        title2,
                        item.payload,
                        function0,
                        function02,
                        null,
                        lastItem,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val columnScope = scopeArg as lazylist.ItemScope
                val i = (valueArg as Number).toInt()
                val composer = composerArg as runtime.UiComposer
                val changed = (changedArg as Number).toInt()
                val viewModel = handler as Function1<*, *>
                val snackbarHostState = callback as Function1<*, *>
                val collapsePlaylist = owner as lambdas.ItemCallback
                var result = changed
                if (changed and 6 == 0)
                    result = result or if (composer.changedObject(columnScope)) 4 else 2
                if (changed and 48 == 0)
                    result = result or if (composer.changedInt(i)) 32 else 16
                if (composer.shouldExecute(result and 1, result and 147 != 146)) {
                    // Same flow as kind 0, but over EntryData, with its own group keys,
                    // EntryClickAction flag 1, BoundAction code 14, and d_2.k receiving the row
                    // values.
                    val item = (items as List<model.EntryData>)[i]
                    composer.startGroup(107115467)
                    val color = item.name
                    val title = item.time
                    val title2 = item.detail
                    composer.startGroup(-1659106860)
                    val itemChanged =
                        composer.changedObject(collapsePlaylist) or composer.changedInstance(item)
                    val invalid =
                        (result and 112 xor 48 > 32 && composer.changedInt(i) || result and 48 == 32) or itemChanged or composer.changedObject(snackbarHostState)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid ||
                        rememberedValue === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue =
                            EntryClickAction(
                                collapsePlaylist,
                                item,
                                i,
                                snackbarHostState,
                                1,
                            )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.endGroup(false)
                    composer.startGroup(-1659082866)
                    val clickInvalid =
                        composer.changedObject(viewModel) or composer.changedInstance(item)
                    var rememberedValue2 = composer.rememberedValue()
                    if (clickInvalid ||
                        rememberedValue2 === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue2 =
                            actions.BoundAction(14, viewModel, item)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val function02 = rememberedValue2 as Function0<Unit>
                    composer.endGroup(false)
                    val lastItem =
                        i == (extra as persistent.ItemList).size - 1
                    d_2.k(
                        0,
                        title,
                        composer,
                        color,
                        title2,
                        item.payload,
                        function0,
                        function02,
                        null,
                        lastItem,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // scopeArg is the reorder item scope and valueArg the drag flag. Their change bits
                // are filled as in the list kinds, using changedBoolean for the flag.
                val viewModel = scopeArg as reorder.ReorderItemScope
                val txt_isDragging = valueArg as Boolean
                val composer = composerArg as runtime.UiComposer
                val change = (changedArg as Number).toInt()
                val isDragging2: Int
                if (change and 6 == 0) {
                    isDragging2 = change or if (composer.changedObject(viewModel)) 4 else 2
                } else {
                    isDragging2 = change
                }
                val isDragging3 =
                    if (change and 48 == 0) {
                        isDragging2 or if (composer.changedBoolean(txt_isDragging)) 32 else 16
                    } else {
                        isDragging2
                    }
                // Skips only when both arguments are known unchanged (masked bits equal 146) and
                // the composer reports it is skipping. Any change bit or the force bit leads to
                // recomposition.
                if (isDragging3 and 147 == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val density = composer.consume(PlatformLocals.DENSITY) as units.ScreenDensity
                    composer.startGroup(1021885737)
                    // Remembered without keys, so the false state is created once for this
                    // position, survives recompositions, and is handed to each DragStateEffect.
                    var savedFontScale = composer.rememberedValue()
                    if (savedFontScale ===
                        runtime.ComposerDefaults.EMPTY
                    ) {
                        savedFontScale = runtime.RuntimeFunctions.mutableStateOf(false)
                        composer.updateRememberedValue(savedFontScale)
                    }
                    val savedFontScaleState = savedFontScale as MutableValue
                    composer.endGroup(false)
                    composer.startGroup(1021889495)
                    // The drag-flag bits equal 32 under mask 112 when the flag was marked changed.
                    // So the effect is rebuilt when the flag flips, or when density is a different
                    // instance.
                    val autoFontSize =
                        (isDragging3 and 112 == 32) or composer.changedInstance(density)
                    var autoFontSize2 = composer.rememberedValue()
                    if (autoFontSize ||
                        autoFontSize2 ===
                        runtime.ComposerDefaults.EMPTY
                    ) {
                        autoFontSize2 =
                            effects.DragStateEffect(
                                txt_isDragging,
                                density,
                                savedFontScaleState,
                                null,
                                17,
                            )
                        composer.updateRememberedValue(autoFontSize2)
                    }
                    val autoFontSize3 =
                        autoFontSize2 as Function2<Any?, Any?, Any?>
                    composer.endGroup(false)
                    runtime.RuntimeFunctions.launchedEffect(
                        composer,
                        txt_isDragging,
                        autoFontSize3,
                    )
                    val songs = items as content.DisplayItem
                    val viewModel2 = owner as viewmodels.ListViewModel
                    val scope = callback as scopes.AppScope
                    val selectedChapterIndex = handler as ObservableValue
                    val txt_error = extra as MutableValue
                    // The vertical, start-aligned measure policy, the local map and the compound
                    // key hash are all read before the node is opened and written into it below.
                    val maxWidth = layouts.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.VERTICAL, uicore.Alignments.START, composer, 0)
                    val currentCompositeKeyHash =
                        composer.compoundKeyHash.hashCode(
                        )
                    val localMap = composer.currentLocalMap(
                    )
                    val modifier =
                        uicore.BaseModifier.INSTANCE
                    val composed =
                        uicore.ModifierFunctions.materialize(
                            composer,
                            modifier,
                        )
                    val coroutineContext =
                        uinode.NodeSetters.CONSTRUCTOR
                    // On first composition the node is created through the constructor setter. On
                    // later passes the existing node is reused, and the setters that follow update
                    // its properties.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(coroutineContext)
                    } else {
                        composer.useNode(
                        )
                    }
                    runtime.RuntimeFunctions.setProperty(composer, maxWidth, uinode.NodeSetters.SET_MEASURE_POLICY)
                    runtime.RuntimeFunctions.setProperty(composer, localMap, uinode.NodeSetters.SET_LOCAL_MAP)
                    runtime.RuntimeFunctions.setIntProperty(
                        composer,
                        currentCompositeKeyHash,
                        uinode.NodeSetters.SET_KEY_HASH,
                    )
                    runtime.RuntimeFunctions.applyPending(composer, uinode.NodeSetters.APPLY_UPDATE)
                    runtime.RuntimeFunctions.setProperty(composer, composed, uinode.NodeSetters.SET_MODIFIER)
                    // Reading the observable list keys the remembered isSelected result. It is
                    // recomputed only when that list changes or on first pass, even though
                    // isSelected receives only songs.
                    val value = selectedChapterIndex.value as List<*>
                    composer.startGroup(464968202)
                    val rememberedValue =
                        composer.changedObject(value)
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue ||
                        rememberedValue2 === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue2 =
                            viewModel2.isSelected(songs)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val rememberedValue3 =
                        rememberedValue2 as Boolean
                    composer.endGroup(false)
                    val alignment = 0.0f
                    // The first divider is passed 0.0f and the flags 0 and 7. The closing divider
                    // after the column content is passed 0.5f and the flags 48 and 5.
                    components.Dividers.divider(
                        null,
                        alignment,
                        0L,
                        composer,
                        0,
                        7,
                    )
                    val start = reorder.DragStartCallback.INSTANCE
                    val bottom = reorder.DragStopCallback.INSTANCE
                    // Chains the drag handle element, built from the reorder scope and the shared
                    // start and stop callbacks, onto the plain base modifier, not onto the
                    // materialized one.
                    val padding = uicore.ModifierFunctions.then(modifier, reorder.DragHandleElement(viewModel,start,bottom
                    ))
                    composer.startGroup(464990835)
                    // The toggle is rebuilt when the selection flag, view model, scope or item
                    // changes. txt_error is captured but is not a key, so a new error state alone
                    // keeps the old toggle.
                    val selectionInvalid =
                        composer.changedBoolean(rememberedValue3) or composer.changedObject(viewModel2) or composer.changedInstance(scope) or composer.changedObject(songs)
                    var rememberedValue4 = composer.rememberedValue()
                    if (selectionInvalid ||
                        rememberedValue4 === runtime.ComposerDefaults.EMPTY
                    ) {
                        rememberedValue4 =
                            viewmodels.SelectionToggle(rememberedValue3, viewModel2, scope, songs, txt_error)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    val onToggle = rememberedValue4 as Function1<Any?, Any?>
                    composer.endGroup(false)
                    // isDragging3 shl 6 and 7168 moves the drag flag's bits under mask 112 up to
                    // bits 10 to 12 and drops the rest. For example, 32 becomes 2048, which 7168
                    // keeps, while the scope's 4 becomes 256 and is cleared.
                    y3_2.w(songs, rememberedValue3, padding, txt_isDragging, onToggle, composer, isDragging3 shl 6 and 7168, 0)
                    // Ends the group holding the column node opened by startNode. It is the only
                    // endGroup call here that is passed true.
                    composer.endGroup(true)
                    val thickness = 0.5f
                    components.Dividers.divider(
                        null,
                        thickness,
                        0L,
                        composer,
                        48,
                        5,
                    )
                }
                return Unit
            }
        }
    }
}
