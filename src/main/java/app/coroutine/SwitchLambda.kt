/*
 * One function object stands for twenty-four numbered two-argument callbacks plus a default: the
 * constructor stores a captured object and a case number, and each invoke switches on that number,
 * casts captured, first and second to the types that case needs and runs its body. The only state
 * a case reads or changes lives on the captured object, so cases share nothing with each other.
 * Some cases hand an object to x60.b0_2.w, some bracket a read with composer calls, and the rest
 * compute fractions, anchor maps or merged change sets. The case number must match the captured
 * type, since a mismatch fails at the first cast.
 */
package app.coroutine

import app.coroutine.w1_2
import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import com.google.android.gms.internal.ads.d7_2
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import content.model.Keyword2
import app.flow2.o3_2
import app.flow2.p3_2
import analytics.event.EventTransitionNone
import animation.sheet.y3_2
import animation.sheet.z3_2
import keys.KeyCodeGroup
import app.keyword.ui.PageLoadCoroutine
import app.keyword.ui.PickupKeywordsViewModel
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import app.region3.KeywordSearchViewModel
import screen.AnalyticsEvent
import app.screen.KeywordEditAdd
import app.screen.KeywordEditDelete
import app.screen.RegionEditAdd
import app.screen.RegionEditDelete
import app.dispatch7.SuspendActionLambda
import app.tabs2.CategoryId

/** Shared two-argument callback; [caseId] selects which behaviour runs on [captured]. */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int
) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is dropped, so this form builds the same object as the two-argument
     * constructor.
     */
    constructor(captured: Any?, ignored: Int, caseId: Int) : this(captured, caseId)

    /**
     * Each branch casts captured and the arguments to its own types, so a case number paired with
     * the wrong captured object fails with ClassCastException; branches with nothing to return
     * yield Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseId) {
            // Calls change.a() before storing offset.a in target.d.
            0 -> {
                val target = captured as x30.g0_2
                val change = first as r2.s_2
                val offset = second as d2.b_2
                change.a()
                target.d = offset.a
                Unit
            }
            // Fold step over a coroutine context: first is the running count, second one element,
            // and collector.w.k gives the collector's element for the same key. Matching elements
            // add one and any mismatch forces Int.MIN_VALUE, so three matching elements folded
            // from 0 give 3.
            1 -> {
                val collector = captured as b70.r_2
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.w.k(key)
                // For the x60.w_2.e key the element is not compared directly; its chain of parents
                // is walked instead.
                if (key === x60.w_2.e) {
                    val collectJob = collectElement as x60.d1_2?
                    var emissionJob = element as x60.d1_2?
                    var resolved: x60.d1_2? = null
                    // Walk up from the emitting job, skipping scope coroutines, until the collector's job is reached
                    while (emissionJob != null) {
                        // Stops at the collector's job or at the first job that is not a c70.p_2,
                        // which becomes the resolved one.
                        if (emissionJob === collectJob || emissionJob !is c70.p_2) {
                            resolved = emissionJob
                            break
                        }
                        // With no parent handle the walk ends with resolved left null, which then
                        // passes only when collectJob is null too.
                        val handle = x60.j1_2.e.get(emissionJob) as x60.n_2?
                        if (handle != null) {
                            emissionJob = handle.getParent()
                            continue
                        }
                        emissionJob = null
                    }
                    // Any other resolved job means the emission came from a different coroutine
                    // than the collector's, and the message reports both jobs.
                    if (resolved !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $resolved, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE stays negative through later increments, so the final count
                    // cannot equal a real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            // Hands o3_2, built from scrollable and the x and y values, to x60.b0_2.w with
            // scrollable.D0() and flag 3, and returns true whatever that call does.
            2 -> {
                val scrollable = captured as p3_2
                val x = first as Float
                val y = second as Float
                x60.b0_2.w(scrollable.D0(), null, null, o3_2(scrollable, x, y, null), 3)
                true
            }
            // Passes first straight to holder.e.h; second is unused.
            3 -> {
                val holder = captured as e1.l
                val value = first as Float
                holder.e.h(value)
                Unit
            }
            // Computes where the overlap of two rectangles lies along each axis of childBounds, as
            // a fraction of childBounds.d() horizontally and childBounds.b() vertically, then
            // stores the packed pair in state.
            4 -> {
                val state = captured as j1.z0_2
                val bounds = first as v3.k_2
                val childBounds = second as v3.k_2
                g1.n1_2.a
                val childLeft = childBounds.a
                val childBottom = childBounds.d
                val childRight = childBounds.c
                val childTop = childBounds.b
                val right = bounds.c
                val top = bounds.b
                val bottom = bounds.d
                val left = bounds.a
                val fractionX: Float
                // A child starting at or past the right edge of bounds gives 0, one ending at or
                // before its left edge gives 1, and a zero divisor gives 0; the vertical axis
                // follows the same rule.
                if (childLeft < right) {
                    if (childRight <= left) {
                        fractionX = 1.0f
                    } else if (childBounds.d() != 0) {
                        val max = Math.max(left, childLeft)
                        // The midpoint uses integer halving before the division: with bounds
                        // 0..100, child 50..150 and childBounds.d() = 100, min 100 plus max 50
                        // halves to 75, minus 50 is 25, giving 0.25.
                        fractionX = ((Math.min(right, childRight) + max) / 2 - childLeft).toFloat() / childBounds.d()
                    } else {
                        fractionX = 0.0f
                    }
                } else {
                    fractionX = 0.0f
                }
                var fractionY = 0.0f
                if (childTop < bottom) {
                    if (childBottom <= top) {
                        fractionY = 1.0f
                    } else if (childBounds.b() != 0) {
                        val max = Math.max(top, childTop)
                        fractionY = ((Math.min(bottom, childBottom) + max) / 2 - childTop).toFloat() / childBounds.b()
                    }
                }
                val packed = e2.a0_2.h(fractionX, fractionY)
                state.setValue(e2.r0_2(packed))
                Unit
            }
            // Cases 5 and 17 call content.a with j1.j_2.I(1) and the composer taken from first;
            // second is unused.
            5 -> {
                val content = captured as g1.r1_2
                val composer = first as j1.s_2
                content.a(j1.j_2.I(1), composer)
                Unit
            }
            // Builds anchors for sheetState and picks the one to target, using the low 32 bits of
            // size.a as the content height.
            6 -> {
                val sheetState = captured as y3_2
                val size = first as v3.l
                val maxHeight = v3.a_2.h((second as v3.a_2).a)
                val anchors = LinkedHashMap<z3_2, Float>()
                var target = z3_2.Hidden
                anchors.put(target, maxHeight)
                // PartiallyExpanded is offered only when the content is taller than half of
                // maxHeight and sheetState.a is false; with maxHeight 1000 and content 800 the
                // anchors are Hidden 1000, PartiallyExpanded 500 and Expanded 200.
                if ((size.a and 0xffffffffL).toInt() > maxHeight / 2 && !sheetState.a) {
                    anchors.put(z3_2.PartiallyExpanded, maxHeight / 2.0f)
                }
                val contentHeight = (size.a and 0xffffffffL).toInt()
                if (contentHeight != 0) {
                    anchors.put(z3_2.Expanded, Math.max(0.0f, maxHeight - contentHeight))
                }
                val draggableAnchors = h1.k0_2(anchors)
                val ordinal = (sheetState.d.d.getValue() as z3_2).ordinal
                // Ordinal 0 keeps Hidden; ordinal 1 moves to Expanded when present; ordinal 2
                // prefers PartiallyExpanded, then Expanded, else Hidden; any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (anchors.containsKey(z3_2.PartiallyExpanded)) {
                            target = z3_2.PartiallyExpanded
                        } else if (anchors.containsKey(z3_2.Expanded)) {
                            target = z3_2.Expanded
                        }
                    } else if (anchors.containsKey(z3_2.Expanded)) {
                        target = z3_2.Expanded
                    }
                }
                Pair(draggableAnchors, target)
            }
            // Passes a PageLoadCoroutine with last argument 0 for the tapped keyword to x60.b0_2.w
            // with y5.n0_2.i(viewModel), then logs KeywordEditAdd when selected is false and
            // KeywordEditDelete when it is true.
            7 -> {
                val activity = captured as SearchKeywordActivity
                val keywordItem = first as Keyword2
                val selected = second as Boolean
                val viewModel = activity.viewModelLazy.value as PickupKeywordsViewModel
                x60.b0_2.w(
                    y5.n0_2.i(viewModel),
                    null, null,
                    PageLoadCoroutine(viewModel, selected, keywordItem, null, 0),
                    3
                )
                val service = activity.analyticsService
                val action: AnalyticsEvent = if (!selected) KeywordEditAdd else KeywordEditDelete
                service.send(
                    EventTransitionNone(
                        SettingTabKeywordSearch,
                        action,
                        keywordItem.label(),
                        UserAction.Click,
                        null,
                        36
                    )
                )
                Unit
            }
            // Passes 0L, size.a and direction to alignment.a and wraps the result in v3.j_2.
            8 -> {
                val alignment = captured as x1.e_2
                val size = first as v3.l
                val direction = second as v3.m
                val position = alignment.a(0L, size.a, direction)
                v3.j_2(position)
            }
            // Both RectF values are converted with e2.a0_2.A; predicate.d equal to 8 uses
            // bounds.h(otherBounds), and any other value tests otherBounds.a against bounds.c().
            9 -> {
                val predicate = captured as f6.f1_2
                val rect = first as RectF
                val otherRect = second as RectF
                val bounds = e2.a0_2.A(rect)
                val otherBounds = e2.a0_2.A(otherRect)
                val matches: Boolean = when (predicate.d) {
                    8 -> bounds.h(otherBounds)
                    else -> otherBounds.a(bounds.c())
                }
                matches
            }
            // second may match several of the three type checks, and each matching one runs; the
            // w.f0_2 in tracker.h is created the first time a j1.k_2 arrives and reused after
            // that.
            10 -> {
                val tracker = captured as d7_2
                if (second is j1.k_2) {
                    var observed = tracker.h as w.f0_2?
                    if (observed == null) {
                        w.m0_2.a
                        observed = w.f0_2()
                        tracker.h = observed
                    }
                    observed.j(second)
                    (tracker.f as l1.e_2).b(second)
                }
                if (second is j1.c2_2) {
                    tracker.f(second)
                }
                if (second is j1.t1_2) {
                    second.e()
                }
                Unit
            }
            // Under the recomposer.c lock, and only when recomposer.u is at or past Idle, adds
            // changed elements to recomposer.h: objects that are not v1.y_2 always, v1.y_2 ones
            // only when c(1) is true.
            11 -> {
                val recomposer = captured as j1.y1_2
                val changed = first as Set<*>
                var continuation: Any? = null
                synchronized(recomposer.c) {
                    if ((recomposer.u.getValue() as j1.v1_2).compareTo(j1.v1_2.Idle) >= 0) {
                        val invalidated = recomposer.h
                        if (changed is l1.h_2) {
                            val scatterSet = changed.d
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                // Scan each packed metadata group for occupied slots
                                while (true) {
                                    var slots = metadata[groupIndex]
                                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // Every group before lastIndex scans 8 slots; at lastIndex
                                        // the difference is 0, its inv() shifted right by 31 is 1,
                                        // so the last group scans 7 and the loop then stops.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A low byte under 128 marks an occupied slot whose
                                            // element sits at index groupIndex * 8 + slot; the
                                            // shift by 8 moves on to the next slot's byte.
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(groupIndex shl 3) + slot]
                                                if (element !is v1.y_2 || element.c(1)) {
                                                    invalidated.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is v1.y_2 && !element.c(1)) {
                                    continue
                                }
                                invalidated.a(element)
                            }
                        }
                        // recomposer.y() is read inside the lock, but its result is resumed with
                        // Unit only after the lock is released.
                        continuation = recomposer.y()
                    }
                }
                if (continuation != null) {
                    i30.r_2.e
                    (continuation as x60.k_2).g(Unit)
                }
                Unit
            }
            // Sends the whole changed set to channel.m at most once, as soon as one element is not
            // a v1.y_2 or passes c(4); if none qualifies, or the set is empty, nothing is sent.
            12 -> {
                val channel: z60.u_2 = captured as z60.e_2
                val changed = first as Set<*>
                if (changed is l1.h_2) {
                    val scatterSet = changed.d
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        // Scan each packed metadata group for occupied slots
                        while (true) {
                            var slots = metadata[groupIndex]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Same group and slot walk as case 11, but returning straight out
                                // of invoke on the first qualifying element.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slot]
                                        if (element !is v1.y_2 || element.c(4)) {
                                            channel.m(changed)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    return Unit
                }
                val iterable: Iterable<*> = changed
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is v1.y_2 && !element.c(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                channel.m(changed)
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val action = captured as (Any?) -> Any?
                action.invoke(first)
                Unit
            }
            // Out-of-range indexes fall back to KeyCodeGroup.keyOf: with three items, index 1
            // returns items[1], while index 5 yields keyOf(5, "history_").
            14 -> {
                val items = captured as List<*>
                val index = first as Int
                if (index >= 0 && index < items.size) items[index] else KeyCodeGroup.keyOf(index, "history_")
            }
            15 -> {
                val manager = captured as w1_2
                val composer = first as j1.s_2
                p0.p_2.i(manager, composer, j1.j_2.I(1))
                Unit
            }
            16 -> {
                val observer = captured as p0.t0_2
                // first is ignored; only the a value of second reaches observer.d.
                observer.d((second as d2.b_2).a)
                Unit
            }
            17 -> {
                val content = captured as p0.h1_2
                val composer = first as j1.s_2
                content.a(j1.j_2.I(1), composer)
                Unit
            }
            // Same flow as case 7 with KeywordSearchViewModel, last PageLoadCoroutine argument 3,
            // and RegionEditAdd or RegionEditDelete.
            18 -> {
                val activity = captured as SearchKeywordRegionsActivity
                val keywordItem = first as Keyword2
                val selected = second as Boolean
                val viewModel = activity.viewModelLazy.value as KeywordSearchViewModel
                x60.b0_2.w(
                    y5.n0_2.i(viewModel),
                    null, null,
                    PageLoadCoroutine(viewModel, selected, keywordItem, null, 3),
                    3
                )
                val service = activity.analyticsService
                val action: AnalyticsEvent = if (!selected) RegionEditAdd else RegionEditDelete
                service.send(
                    EventTransitionNone(
                        SettingTabRegionSearch,
                        action,
                        keywordItem.label(),
                        UserAction.Click,
                        null,
                        36
                    )
                )
                Unit
            }
            // Passes a SuspendActionLambda carrying categoryId and word to x60.b0_2.w with
            // y5.n0_2.g(activity); no analytics event is sent here.
            19 -> {
                val activity = captured as SearchNewsActivity
                val categoryId = first as CategoryId
                val word = second as String
                x60.b0_2.w(
                    y5.n0_2.g(activity),
                    null, null,
                    SuspendActionLambda(activity, categoryId, word, null, 4),
                    3
                )
                Unit
            }
            // Cases 20 to 22 share one shape: composer.Z with a fixed key, the read, then
            // composer.p(false), returning the value read.
            20 -> {
                val source = captured as s0.d_2
                val composer = first as j1.s_2
                composer.Z(666084174)
                val value = source.b
                composer.p(false)
                value
            }
            21 -> {
                val classification = captured as TextClassification
                val composer = first as j1.s_2
                composer.Z(950061013)
                // A null label becomes the string "null", since Kotlin's toString on a null
                // reference returns that text.
                val value = (classification.label as CharSequence?).toString()
                composer.p(false)
                value
            }
            22 -> {
                val remoteAction = captured as RemoteAction
                val composer = first as j1.s_2
                composer.Z(-1376593684)
                val value = remoteAction.title.toString()
                composer.p(false)
                value
            }
            // Merges changed into the pending value with a compare-and-set loop: null becomes
            // changed, a Set is combined with changed, a List gets changed appended, and any other
            // type fails with "Unexpected notification".
            23 -> {
                val observer = captured as v1.t_2
                val changed = first as Set<*>
                val pending = observer.b
                while (true) {
                    val current = pending.get()
                    val merged: Collection<*>
                    if (current == null) {
                        merged = changed
                    } else if (current is Set<*>) {
                        merged = kotlin.collections.b0_2.h(arrayOf<Set<*>>(current, changed)) as Collection<*>
                    } else {
                        if (current !is List<*>) {
                            j1.t_2.b("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                        merged = CollectionsKt.X(current, kotlin.collections.a0_2.c(changed) as Iterable<*>)
                    }
                    // The inner loop retries the same merged value while pending still holds
                    // current; once another thread replaces it, the outer loop rebuilds merged
                    // from the new value.
                    do {
                        if (pending.compareAndSet(current, merged)) {
                            // observer.a is invoked with a new u1.j_2 only when observer.b()
                            // returns true after a successful swap.
                            if (observer.b()) {
                                observer.a.invoke(u1.j_2(observer, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            else -> {
                // Default case: calls content.a with j1.j_2.I(1) and the composer, like cases 5,
                // 15 and 17.
                val content = captured as z.f0_2
                val composer = first as j1.s_2
                content.a(j1.j_2.I(1), composer)
                Unit
            }
        }
    }
}
