/*
 * Bundles many small lambdas into one three-argument callable that picks its body by a fixed
 * integer case id, casting the captured object and the arguments to whatever that case expects.
 * Some cases run inside composition and use the Composer's remembered slots in a fixed order to
 * cache modifiers and measure blocks. Other cases forward drag moves, release a resource, schedule
 * delayed one-time work, forward errors or analytics calls, and apply a text-field selection. Case
 * 7 builds another instance with case 6, so 7 keeps a MinSizeCache current and 6 measures with it.
 */
package app.coroutine

import android.content.Context
import app.analytics2.AnalyticsService
import app.callbacks.PlacementAction
import app.concurrent.Releasable
import app.database.queries.WorkSpecRecord
import app.font.DefaultTypefaceResolver
import app.font.TypefaceResolver
import app.font.TypefaceWeight
import app.gesture.ClickableKt
import app.gesture.IndicationLocals
import app.gesture.IndicationSource
import app.immutable.Constraints
import app.immutable.Density
import app.immutable.DpValues
import app.immutable.LayoutDirection
import app.immutable.MeasureConstraints
import app.input.PointerChange
import app.interaction.InteractionSource
import app.layout.Orientation
import app.logging.Logger
import app.measure.LayoutModifiers
import app.measure.MeasurableItem
import app.measure.MeasureContext
import app.platform.CompositionLocals
import app.ranges.IntRanges
import app.request.OneTimeRequestBuilder
import app.scheduler.DelayedWorkScheduler
import app.screen.ButtonId
import app.state.Composer
import app.state.ComposerKt
import app.state.ComposerSentinel
import app.state.MutableValue
import app.state.StateReader
import app.support.InteractionSources
import app.sync.LogHolder
import app.text.edit.EditValue
import app.text.field.HandleState
import app.text.field.MinSizeCache
import app.text.field.TextSizing
import app.text.input.TextFieldSelectionNode
import app.text.style.TextHelpers
import app.text.style.TextRanges
import app.text.style.TextStyleSpec
import app.ui.ModifierDefaults
import app.ui.Modifiers
import app.ui.UiModifier
import app.widget.AlignmentLines
import app.widget.OrientedNode
import app.work.WorkChain
import app.work.WorkService
import app.workapi.ExistingPolicy
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The case id is fixed at construction, and any id outside 0 to 9 falls into the text-field
 * selection branch. Arguments that do not match the case's expected types make the casts throw
 * ClassCastException.
 */
class FunctionDispatch(
    val captured: Any?,
    val caseId: Int,
) : Function3<Any?, Any?, Any?> {
    /**
     * Side-effect cases return Unit, composable cases return a UiModifier, measure cases return
     * what the layout call yields, and the selection case returns a Boolean.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This sentinel marks a remembered slot that has not been written yet, and every remember
        // step below compares against it by identity.
        val empty = ComposerSentinel.empty
        return when (caseId) {
            // The composer comes in as the second argument, and the third argument is ignored
            // here.
            0 -> (captured as SelectionManager).captureBlock(p1 as UiModifier, p2 as Composer, empty)
            1 -> {
                val onClick = captured as Function0<*>
                val composer = p2 as Composer
                // Each startGroup needs a matching endGroup. Both branches below open and close an
                // inner group of their own, so the slot layout differs by branch but stays
                // balanced.
                composer.startGroup(-756081143)
                val indication = composer.consume(IndicationLocals.localIndication) as IndicationSource?
                var interactionSource: InteractionSource? = null
                // When an indication is provided, no interaction source is looked up and null is
                // passed to clickable.
                if (indication != null) {
                    composer.startGroup(-1604682242)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    // A slot value that is already present is reused; an unwritten slot gets a new
                    // source from InteractionSources.create with this composer.
                    interactionSource = (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSource?
                    composer.endGroup(false)
                }
                // The click is built as enabled, with both optional arguments left null, and
                // onClick runs on each click.
                val result = ClickableKt.clickable(ModifierDefaults.empty, interactionSource, indication, true, null, null, onClick)
                composer.endGroup(false)
                result
            }
            2 -> {
                val dragHandler = captured as DragHandler
                val change = p2 as PointerChange
                val position = change.position
                // Only the pointer position is forwarded, and it is reported as a MOVE event.
                dragHandler.listener.onDrag(position, DragEventKind.MOVE)
                Unit
            }
            3 -> {
                val releasable = captured as Releasable
                releasable.release()
                Unit
            }
            4 -> {
                val node = captured as OrientedNode
                val scope = p1 as MeasureContext
                // The child is measured with the incoming constraints unchanged.
                val placeable = (p2 as MeasurableItem).measure((p3 as MeasureConstraints).value)
                // In the first branch, the center-line offset is half of the placeable's cross
                // extent, using integer division. For example, a vertical node with width 41 gets
                // 20, and any other orientation halves the height instead.
                val offset = if (DpValues.isSame(Float.NaN, Float.NaN)) {
                    if (node.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                // The layout takes the child's size and publishes the offset under the center
                // alignment line.
                scope.layout(placeable.width, placeable.height, mapOf(AlignmentLines.centerLine to offset), PlacementAction(placeable, 5))
            }
            5 -> {
                val scheduler = captured as DelayedWorkScheduler
                // The first argument is a delay in milliseconds, the second is the worker class,
                // and the third is the tag used as the chain's name.
                val delayMillis = p1 as Long
                val workerClass = p2 as Class<*>
                val tag = p3 as String
                val context: Context = scheduler.context
                val workService = WorkService.getInstance(context)
                val builder = OneTimeRequestBuilder(workerClass)
                val unit = TimeUnit.MILLISECONDS
                (builder.spec as WorkSpecRecord).initialDelay = unit.toMillis(delayMillis)
                // This guard ensures that the current time plus the delay still fits in a Long.
                // For example, with a current time of 1,000, any delay of at least Long.MAX_VALUE
                // minus 1,000 throws here, before any request is built.
                if (Long.MAX_VALUE - System.currentTimeMillis() <= (builder.spec as WorkSpecRecord).initialDelay) {
                    throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
                }
                val request = builder.build()
                val logger = LogHolder.logger
                val runAt = System.currentTimeMillis() + delayMillis
                Date(runAt).toString()
                Logger.debug(arrayOf<Any>())
                // The chain holds exactly one request and is enqueued under the tag with the
                // REPLACE policy.
                val policy = ExistingPolicy.REPLACE
                val requests = listOf(request)
                WorkChain(workService, tag, policy, requests).enqueue()
                Unit
            }
            6 -> {
                val cache = captured as MinSizeCache
                val scope = p1 as MeasureContext
                val measurable = p2 as MeasurableItem
                val constraints = p3 as MeasureConstraints
                // minSize packs the width into the upper 32 bits and the height into the lower 32.
                // For example, (120L shl 32) or 48 gives width 120 and height 48.
                val minSize = cache.minSize
                val bounds = constraints.value
                val minWidth = MeasureConstraints.minWidth(bounds)
                val heightBounds = constraints.value
                // The cached minimum width and height are each clamped into the incoming
                // min-to-max range. So a cached width of 120 under a range of 0 to 100 yields 100,
                // and a cached width of 40 under a range of 60 to 200 yields 60.
                val placeable = measurable.measure(
                    MeasureConstraints.copy(
                        bounds,
                        IntRanges.clamp((minSize shr 32).toInt(), minWidth, MeasureConstraints.maxWidth(heightBounds)),
                        0,
                        IntRanges.clamp((minSize and 0xffffffffL).toInt(), MeasureConstraints.minHeight(heightBounds), MeasureConstraints.maxHeight(heightBounds)),
                        0,
                        10,
                    ),
                )
                // The layout uses the child's measured size.
                MeasureContext.layoutWithDefaults(scope, placeable.width, placeable.height, PlacementAction(placeable, 14))
            }
            7 -> {
                val style = captured as TextStyleSpec
                val composer = p2 as Composer
                // The remembered slots are read in a fixed order inside this group: resolved
                // style, then typeface state, then cache, then measure block. Reordering them
                // would hand each step another step's value.
                composer.startGroup(1582736677)
                val density = composer.consume(CompositionLocals.localDensity) as Density?
                val fontResolver = composer.consume(CompositionLocals.localFontResolver) as TypefaceResolver?
                val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                // The resolved style is recomputed whenever the input style or the layout
                // direction changes.
                val styleChanged = composer.changed(style) or composer.changedInt(layoutDirection.ordinal)
                var resolvedRemembered = composer.rememberedValue()
                if (styleChanged || resolvedRemembered === empty) {
                    resolvedRemembered = TextHelpers.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(resolvedRemembered)
                }
                val resolvedStyle = resolvedRemembered as TextStyleSpec
                // The typeface is resolved again when the resolver or the resolved style changes.
                // Unset weight, style and synthesis fall back to NORMAL, 0 and 65535 respectively,
                // and a resolver that is not a DefaultTypefaceResolver fails the cast.
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceRemembered = composer.rememberedValue()
                if (fontChanged || typefaceRemembered === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val family = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    val resolvedWeight = weight ?: TypefaceWeight.NORMAL
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else 65535
                    typefaceRemembered = (fontResolver as DefaultTypefaceResolver).resolve(family, resolvedWeight, styleValue, synthesisValue)
                    composer.updateRememberedValue(typefaceRemembered)
                }
                val typefaceState = typefaceRemembered as StateReader
                var cacheRemembered = composer.rememberedValue()
                // The cache is created once, when its slot is first filled, and is seeded with the
                // current inputs and a freshly computed minimum size.
                if (cacheRemembered === empty) {
                    val typeface = typefaceState.value
                    val newCache = MinSizeCache()
                    cacheRemembered = newCache
                    newCache.layoutDirection = layoutDirection
                    newCache.density = density
                    newCache.fontResolver = fontResolver
                    newCache.style = style
                    newCache.typeface = typeface
                    newCache.minSize = TextSizing.computeMinSize(style, density, fontResolver)
                    composer.updateRememberedValue(cacheRemembered)
                }
                val cache = cacheRemembered as MinSizeCache
                val typeface = typefaceState.value
                // On later passes, any differing input updates the same cache instance in place
                // and recomputes minSize. Because case 6 reads minSize at measure time, it picks
                // up the new value.
                if (layoutDirection != cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver ||
                    resolvedStyle != cache.style || typeface != cache.typeface
                ) {
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = resolvedStyle
                    cache.typeface = typeface
                    cache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontResolver)
                }
                val cacheChanged = composer.changedInstance(cache)
                var measureRemembered = composer.rememberedValue()
                if (cacheChanged || measureRemembered === empty) {
                    // A new case-6 dispatcher capturing this cache becomes the measure block
                    // passed to the layout modifier.
                    measureRemembered = FunctionDispatch(cache, 6)
                    composer.updateRememberedValue(measureRemembered)
                }
                @Suppress("UNCHECKED_CAST")
                val measureBlock = measureRemembered as Function3<Any?, Any?, Any?>
                val result = LayoutModifiers.layout(ModifierDefaults.empty, measureBlock)
                composer.endGroup(false)
                result
            }
            8 -> {
                val errorHandler = captured as ErrorHandler
                // The first argument may be null and is passed straight to the handler.
                errorHandler.invoke(p1 as Throwable?)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val action = captured as Function3<Any?, Any?, Any?>
                val service = p1 as AnalyticsService
                val screenName = p2 as ScreenName
                val buttonId = p3 as ButtonId
                // The analytics service, screen name and button id are forwarded unchanged to the
                // captured three-argument function.
                action.apply(service, screenName, buttonId)
                Unit
            }
            else -> {
                val node = captured as TextFieldSelectionNode
                var start = p1 as Int
                var end = p2 as Int
                val offsetsAreOriginal = p3 as Boolean
                // When the third argument is false, the offsets refer to transformed text and are
                // mapped back to original-text positions before use.
                if (!offsetsAreOriginal) {
                    start = node.offsetMapping.mapToOriginal(start)
                }
                if (!offsetsAreOriginal) {
                    end = node.offsetMapping.mapToOriginal(end)
                }
                var handled = true
                if (node.enabled) {
                    val selection = node.textValue.selection
                    val rangeMarker = TextRanges.initial
                    // The current selection packs its start in the upper 32 bits and its end in
                    // the lower 32. Requesting the same range changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                        // Both offsets must lie within 0 to the text length inclusive. For length
                        // 5, a range of 2 to 5 is accepted, while 2 to 6 hides the toolbar, clears
                        // the handles and returns false.
                        if (Math.min(start, end) >= 0 &&
                            Math.max(start, end) <= node.textValue.annotatedText.text.length
                        ) {
                            // A non-collapsed range that came from transformed offsets enters
                            // selection mode. Any other accepted range hides the toolbar and
                            // clears the handle state instead.
                            if (!offsetsAreOriginal && start != end) {
                                node.selectionManager.enterSelectionMode(true)
                            } else {
                                val manager = node.selectionManager
                                manager.setToolbarVisible(false)
                                manager.setHandleState(HandleState.None)
                            }
                            val onValueChange = node.state.onValueChange
                            val text = node.textValue.annotatedText
                            val range = TextHelpers.packRange(start, end)
                            // The text is kept unchanged, and only the packed range is replaced,
                            // with a null third argument.
                            onValueChange.invoke(EditValue(text, range, null))
                        } else {
                            val manager = node.selectionManager
                            manager.setToolbarVisible(false)
                            manager.setHandleState(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
        }
    }

    /**
     * The slot order here is fixed: size state, then position provider, then size callback. The
     * result chains a CallbackElement built from the provider and callback onto the given
     * modifier.
     */
    private fun SelectionManager.captureBlock(
        modifier: UiModifier,
        composer: Composer,
        empty: Any?,
    ): UiModifier {
        composer.startGroup(1980580247)
        val density = composer.consume(CompositionLocals.localDensity) as Density?
        var sizeRemembered = composer.rememberedValue()
        if (sizeRemembered === empty) {
            // The shared size state starts as Constraints(0L) and is created only once per slot.
            sizeRemembered = ComposerKt.stateOf(Constraints(0L))
            composer.updateRememberedValue(sizeRemembered)
        }
        val sizeState = sizeRemembered as MutableValue
        // The position provider is rebuilt when this manager instance changes. It captures the
        // manager together with the shared size state.
        val managerChanged: Boolean = composer.changedInstance(this)
        var providerRemembered = composer.rememberedValue()
        if (managerChanged || providerRemembered === empty) {
            providerRemembered = NoArgDispatch(1, this, sizeState)
            composer.updateRememberedValue(providerRemembered)
        }
        val positionProvider = providerRemembered as Function0<*>
        val densityChanged = composer.changed(density)
        var sizeCallbackRemembered = composer.rememberedValue()
        // The size callback is rebuilt when the density changes. It receives the density and the
        // same size state, so the provider and callback share one value.
        if (densityChanged || sizeCallbackRemembered === empty) {
            sizeCallbackRemembered = SingleArgDispatch(density, sizeState, 1)
            composer.updateRememberedValue(sizeCallbackRemembered)
        }
        val sizeCallback = sizeCallbackRemembered as Function1<*, *>
        val defaultSpec = SelectionDefaults.spec
        val result = Modifiers.then(modifier, CallbackElement(0, positionProvider, sizeCallback))
        composer.endGroup(false)
        return result
    }
}
