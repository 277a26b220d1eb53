/*
 * Provides one abstract base that several unrelated roles share, choosing its behavior from an
 * integer kind and an untyped target set by the constructors. Most methods run one of two parallel
 * branches: kind 1 casts this to m6.m and target to d1_2, while other kinds cast this to ld.c0_2
 * and target to c2_2, so the instance's runtime type and the constructor used must agree.
 * seekToNext, seekToPrevious and seekBy work out an item index and a position, then pass the
 * actual seek to the abstract seekInternal that subclasses supply. Other methods treat target as a
 * bounded deque, an identity set with empty and non-empty callbacks, an annotations or type
 * holder, or a host to release.
 */
package app.playback

import app.badge.flow.h1_2
import app.badge.flow.m1_2
import app.playback.c_2
import app.playback.d0_2
import app.playback.h0_2
import app.playback.w_2
import app.playback.x_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.as_2
import com.google.android.gms.internal.ads.vq_2
import eg.v1_2
import vast.d1_2
import vast.w0_2
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import app.dispatch4.c2_2
import app.dispatch4.q1_2
import app.dispatch4.u1_2
import s5.y0_2
import app.measurement.internal.a1_2
import app.measurement.internal.j1_2
import app.measurement.internal.m0_2

/**
 * Many methods cast this to a concrete subclass and cast target to the object one particular
 * constructor created. Calling a method on an instance built for a different kind therefore ends
 * in a cast failure. The kind-only constructor shows which target type each kind gets.
 */
abstract class PlaybackController : x_2, w0_2, q1_2, n40.a_2, j1_2, vo.i_2, w50.d_2 {

    // Selects which of the shared implementations the methods below run.
    @JvmField
    val kind: Int

    // Backing object; its type depends on [kind].
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so methods that cast target fail until target is assigned through the
     * public field.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores an already built target without checking it. The caller must pair kind with a target
     * of the type that kind's methods cast to, for example a d1_2 for kind 1 or a c2_2 for the
     * other timeline branches.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 8 and passes host to j0_2.h before storing it. releaseHost later reads this
     * same object back as uh.c1.
     */
    constructor(host: uh.c1) {
        kind = 8
        com.google.android.gms.common.internal.j0_2.h(host)
        target = host
    }

    /**
     * Fixes kind at 6 for the holder that getAnnotations returns. A null argument makes
     * throwNotNullError(0) throw an IllegalArgumentException naming parameter 'annotations' of
     * AnnotatedImpl.<init>. The throw after that call is needed because the helper is declared to
     * return Unit, and Kotlin needs it to treat the branch as ending and smart-cast the argument.
     */
    constructor(annotationsHolder: n40.h_2?) {
        kind = 6
        if (annotationsHolder == null) {
            throwNotNullError(0)
            throw NullPointerException()
        }
        target = annotationsHolder
    }

    /**
     * Fixes kind at 11 for the object that getType returns. A null argument reaches
     * throwNotNullTypeError(0), which throws an IllegalArgumentException naming 'receiverType' of
     * AbstractReceiverValue.<init>.
     */
    constructor(type: c60.b0_2?) {
        kind = 11
        if (type == null) {
            throwNotNullTypeError(0)
            throw NullPointerException()
        }
        target = type
    }

    /**
     * Builds the target from kind alone. Kind 1, and any value not listed, gets a d1_2, which the
     * kind 1 timeline branches cast target to; kind 5 gets the c2_2 that the other branches
     * expect. Kind 13 gets the deque used by enqueueBounded, kind 9 the set used by setPending,
     * kind 2 the aj.f0_2 read by getRequestConfig, and kind 14 the v1_2 that withAdExtras edits.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            14 -> {
                v1_2().apply {
                    // Seeds d with this fixed entry. withAdExtras removes it again when the extras
                    // bundle sets _emulatorLiveAds to true.
                    d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                }
            }

            15 -> y5.w0_2()
            // aj.f0_2 receives this with kind already set but target still null, together with 19.
            2 -> aj.f0_2(this, 19)
            13 -> {
                // reading the field initializes the helper class
                qc.k_2.a
                // The initial capacity of 20 matches the limit of 20 that enqueueBounded enforces.
                ArrayDeque<xb.g_2>(20)
            }

            5 -> c2_2()
            // Membership uses reference identity, not equals, so two equal but distinct keys count
            // as two separate entries in setPending.
            9 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            else -> d1_2()
        }
    }

    /**
     * Fixes kind at 7; isOperationVisible reads this object's a and c fields.
     */
    constructor(operation: y0_2) {
        kind = 7
        target = operation
    }

    override fun B0(): dh.a_2 {
        throw NullPointerException()
    }

    override fun M(): a1_2 {
        throw NullPointerException()
    }

    abstract fun getLabel(): String

    /**
     * Requires a v1_2 target, as the kind 14 constructor creates. Stores bundle in renderer.b
     * under AdMobAdapter's class name as the key, then returns this cast to xf.e_2, so the call
     * fails on an instance that is not of that type.
     */
    open fun withAdExtras(bundle: Bundle): PlaybackController {
        val renderer = target as v1_2
        renderer.b.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java
            && bundle.getBoolean("_emulatorLiveAds")
        ) {
            // Drops the entry that the kind 14 constructor seeded into d, and does so only when
            // the bundle holds _emulatorLiveAds set to true. A missing key reads as false, so the
            // entry stays.
            renderer.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return this as xf.e_2
    }

    /**
     * Passes the full size of a0 to N1 or P1 and rebuilds state around it, in this order: snapshot
     * the state, window index, position, timeline and size; bump s0; call N1 or P1; build a new
     * timeline from the list; resolve a window index and position; derive the new state; post
     * message 20; then publish through W1 or g2. Both branches follow the same steps.
     */
    open fun clearMediaItems() {
        when (kind) {
            1 -> {
                val player = this as m6.m
                player.Y1()

                val mediaSources = player.a0
                val removeCount = mediaSources.size.coerceAtMost(Int.MAX_VALUE)

                // With an empty list the method does nothing at all: no counter bump, no N1 call
                // and no message.
                if (mediaSources.isNotEmpty() && removeCount != 0) {
                    val currentState = player.S0
                    val prevWindowIndex = player.B1(currentState)
                    val prevPositionMs = player.s1(currentState)
                    val previousTimeline = currentState.a
                    // Captured before N1 runs, so the later all-removed check compares against the
                    // size the list had on entry.
                    val previousMediaItemCount = mediaSources.size

                    // s0 goes up by one for every call that gets past the empty check, and this
                    // happens before N1 is called.
                    player.s0 += 1
                    player.N1(removeCount)

                    // Built from the same list object after N1 has run, paired with x0; the
                    // message below carries x0 as well.
                    val timeline = m6.f0_2(mediaSources, player.x0)

                    // Three cases pick the resolved position. When both timelines report p()
                    // false, the old period uid is kept if the new timeline's b() finds it; if it
                    // is gone, q_2.F may name a replacement read from window.X, otherwise J1 gets
                    // index -1 and the sentinel. When either timeline reports p() true, the old
                    // index and position pass through, unless only the new timeline reports it,
                    // which gives -1 and the sentinel.
                    val positionResult =
                        if (!previousTimeline.p() && !timeline.p()) {
                            // The position is first converted through J. The first element of the
                            // returned pair is the uid checked against the new timeline.
                            val resolvedResult =
                                previousTimeline.i(target as d1_2, player.Z, prevWindowIndex, i6.u_2.J(prevPositionMs))

                            val periodUid = resolvedResult.first
                            if (timeline.b(periodUid) != -1) {
                                resolvedResult
                            } else {
                                val playbackModeIndex =
                                    m6.q_2.F(
                                        target as d1_2,
                                        player.Z,
                                        player.q0,
                                        player.r0,
                                        periodUid,
                                        previousTimeline,
                                        timeline
                                    )

                                if (playbackModeIndex != null) {
                                    val windowRange = player.Z
                                    // After g runs with Z, Z.i is read as the window index for the
                                    // m call. Nothing else may use Z between these lines.
                                    timeline.g(playbackModeIndex, windowRange)
                                    val windowIndex = windowRange.i
                                    val window = target as d1_2
                                    timeline.m(windowIndex, window, 0L)
                                    player.J1(
                                        timeline,
                                        windowIndex,
                                        i6.u_2.T(window.X)
                                    )
                                } else {
                                    // With no replacement found, J1 gets index -1 and
                                    // -9223372036854775807L (Long.MIN_VALUE + 1), the same pair
                                    // used when only the new timeline reports p() true.
                                    player.J1(timeline, -1, -9223372036854775807L)
                                }
                            }
                        } else {
                            // True only when the old timeline reported p() false and the new one
                            // reports true. In the other cases here, such as both reporting true,
                            // the previous index and position carry over unchanged.
                            val becameEmpty = !previousTimeline.p() && timeline.p()
                            player.J1(
                                timeline,
                                if (becameEmpty) -1 else prevWindowIndex,
                                if (becameEmpty) -9223372036854775807L else prevPositionMs
                            )
                        }

                    val updatedPlayback = player.I1(currentState, timeline, positionResult)

                    // Forces g(4) only when e is neither 1 nor 4, the whole entry list was passed
                    // to N1, and the old index is at or past o() of the new timeline. Example:
                    // with three entries and the current index at 2, 3 equals 3, and a new o() of
                    // 0 gives 2 >= 0, so the state becomes g(4). With e at 1, the state passes
                    // through unchanged.
                    val playbackState =
                        if (updatedPlayback.e != 1 && updatedPlayback.e != 4 &&
                            removeCount > 0 && removeCount == previousMediaItemCount &&
                            prevWindowIndex >= updatedPlayback.a.o()
                        ) {
                            updatedPlayback.g(4)
                        } else {
                            updatedPlayback
                        }

                    val playbackId = player.x0
                    val handler = player.W.S

                    val message = i6.q_2.b().apply {
                        // The removed count travels as the third argument and x0 as the fourth.
                        // Whatever handles message 20 therefore sees the same count and x0 that
                        // built the new timeline. b() is then called on the wrapper.
                        a = handler.a.obtainMessage(20, 0, removeCount, playbackId)
                    }
                    message.b()

                    // Compares, using equals, the new state's b.a with b.a of S0 as it reads at
                    // this point. The result goes to W1 as its fourth argument.
                    val positionChanged = !playbackState.b.a.equals(player.S0.b.a)
                    player.W1(playbackState, 0, 1, positionChanged, 4, player.y1(playbackState), -1, false)
                }
            }

            else -> {
                // Mirrors the kind 1 branch step by step, using i2, T0, C1, u1, P1, u1_2, K1, J1
                // and g2, with c2_2 as the target type. A change to one branch normally needs the
                // same change in the other.
                val controller = this as ld.c0_2
                controller.i2()

                val actions = controller.a0
                val removeCount = actions.size.coerceAtMost(Int.MAX_VALUE)

                if (actions.isNotEmpty() && removeCount != 0) {
                    val state = controller.T0
                    val prevWindowIndex = controller.C1(state)
                    val prevPositionMs = controller.u1(state)
                    val previousTimeline = state.a
                    val prevCount = actions.size

                    // Bumped before P1 runs, exactly as s0 is in the kind 1 branch.
                    controller.s0 += 1

                    controller.P1(removeCount)

                    val timeline = u1_2(actions, controller.x0)

                    val currentResult =
                        if (previousTimeline.p() || timeline.p()) {
                            val hasEnded = !previousTimeline.p() && timeline.p()
                            controller.K1(
                                timeline,
                                if (hasEnded) -1 else prevWindowIndex,
                                if (hasEnded) -9223372036854775807L else prevPositionMs
                            )
                        } else {
                            val period = previousTimeline.i(
                                target as c2_2,
                                controller.Z,
                                prevWindowIndex,
                                tf.a0_2.L(prevPositionMs)
                            )

                            val periodUid = period.first

                            if (timeline.b(periodUid) != -1) {
                                period
                            } else {
                                val nextPeriod =
                                    ld.i0_2.F(
                                        target as c2_2,
                                        controller.Z,
                                        controller.q0,
                                        controller.r0,
                                        periodUid,
                                        previousTimeline,
                                        timeline
                                    )

                                if (nextPeriod != null) {
                                    val window = controller.Z
                                    timeline.g(nextPeriod, window)
                                    val windowIndex = window.i
                                    val current = target as c2_2
                                    timeline.m(windowIndex, current, 0L)
                                    controller.K1(
                                        timeline,
                                        windowIndex,
                                        tf.a0_2.X(current.X)
                                    )
                                } else {
                                    controller.K1(timeline, -1, -9223372036854775807L)
                                }
                            }
                        }

                    val updatedState = controller.J1(state, timeline, currentResult)

                    // Applies the same rule as the kind 1 branch, written as nested checks. States
                    // with e of 1 or 4 pass through; any other state becomes g(4) only when the
                    // whole list went to P1 and the old index is at or past the new o().
                    val finalState =
                        if (updatedState.e == 1 || updatedState.e == 4) {
                            updatedState
                        } else {
                            val canAdvance = removeCount > 0 && removeCount == prevCount
                            if (canAdvance && prevWindowIndex >= updatedState.a.o()) {
                                updatedState.g(4)
                            } else {
                                updatedState
                            }
                        }

                    val token = controller.x0
                    val ops = controller.W.S

                    val message = tf.x_2.b().apply {
                        // Carries the removed count and x0 as the last two arguments, matching the
                        // kind 1 branch.
                        a = ops.a.obtainMessage(20, 0, removeCount, token)
                    }
                    message.b()

                    val positionChanged = !finalState.b.a.equals(controller.T0.b.a)
                    controller.g2(finalState, 0, 1, positionChanged, 4, controller.z1(finalState), -1, false)
                }
            }
        }
    }

    override fun c0(): t8.b_2 {
        throw NullPointerException()
    }

    override fun S(host: d0_2): w_2 {
        return c_2(target as h0_2, 2)
    }

    /**
     * Returns -9223372036854775807L when the timeline reports p() true. Otherwise it reads Y from
     * the window that m returns for the current index and converts it through T for kind 1 or X
     * for the other kinds. Target must be a d1_2 for kind 1 and a c2_2 for the other kinds.
     */
    open fun getContentDuration(): Long {
        return when (kind) {
            1 -> {
                val player = this as m6.m
                val timeline = player.z1()
                if (timeline.p()) {
                    -9223372036854775807L
                } else {
                    i6.u_2.T(timeline.m(player.v1(), target as d1_2, 0L).Y)
                }
            }

            else -> {
                val controller = this as ld.c0_2
                val timeline = controller.A1()
                if (timeline.p()) {
                    -9223372036854775807L
                } else {
                    tf.a0_2.X(timeline.m(controller.x1(), target as c2_2, 0L).Y)
                }
            }
        }
    }

    /**
     * Wraps getCurrentState() in a flow from m1_2.c. It dispatches an h1.a_2 built on that same
     * flow with 5, then returns an h1_2 over it, so the subclass's dispatchOperation and the
     * caller share one flow instance.
     */
    open fun asObservable(): h1_2 {
        val stateFlow = m1_2.c(getCurrentState())
        dispatchOperation(h1.a_2(stateFlow, 5))
        return h1_2(stateFlow)
    }

    /**
     * Calls Y1 or i2 before reading y0, then indexes y0.d.a directly. index must be within its
     * bounds, because nothing here checks the range.
     */
    open fun isTrackEnabled(index: Int): Boolean {
        return when (kind) {
            1 -> {
                val player = this as m6.m
                player.Y1()
                player.y0.d.a[index]
            }

            else -> {
                val controller = this as ld.c0_2
                controller.i2()
                controller.y0.d.a[index]
            }
        }
    }

    /**
     * Checks p() first, so m is never called when p() is true; the result is the T flag of the
     * window that m returns.
     */
    open fun isCurrentItemDynamic(): Boolean {
        return when (kind) {
            1 -> {
                val player = this as m6.m
                val timeline = player.z1()
                !timeline.p() && timeline.m(player.v1(), target as d1_2, 0L).T
            }

            else -> {
                val controller = this as ld.c0_2
                val timeline = controller.A1()
                !timeline.p() && timeline.m(controller.x1(), target as c2_2, 0L).T
            }
        }
    }

    /**
     * Uses the same guard as isCurrentItemDynamic but returns the window's a(). seekToNext and
     * seekToPrevious both consult this.
     */
    open fun isCurrentItemLive(): Boolean {
        return when (kind) {
            1 -> {
                val player = this as m6.m
                val timeline = player.z1()
                !timeline.p() && timeline.m(player.v1(), target as d1_2, 0L).a()
            }

            else -> {
                val controller = this as ld.c0_2
                val timeline = controller.A1()
                !timeline.p() && timeline.m(controller.x1(), target as c2_2, 0L).a()
            }
        }
    }

    /**
     * Uses the same guard but returns S. In seekToPrevious, a false value here combined with a
     * true isCurrentItemLive skips the 3000 position threshold.
     */
    open fun isCurrentItemSeekable(): Boolean {
        return when (kind) {
            1 -> {
                val player = this as m6.m
                val timeline = player.z1()
                !timeline.p() && timeline.m(player.v1(), target as d1_2, 0L).S
            }

            else -> {
                val controller = this as ld.c0_2
                val timeline = controller.A1()
                !timeline.p() && timeline.m(controller.x1(), target as c2_2, 0L).S
            }
        }
    }

    /**
     * Casts this to ld.c0_2 whatever kind is. The result needs F1() to equal 3 and E1() to be
     * true; only then does i2 run before T0.m is compared with 0, because && stops at the first
     * false.
     */
    open fun isPlayingNow(): Boolean {
        val controller = this as ld.c0_2
        return controller.F1() == 3 &&
                controller.E1() &&
                run {
                    controller.i2()
                    controller.T0.m == 0
                }
    }

    /**
     * Derives a visibility from holder.c.s0 and compares it with holder.a. A view with alpha 0 and
     * visibility 0 counts as INVISIBLE. Otherwise 0, 4 and 8 map to VISIBLE, INVISIBLE and GONE,
     * the Android View constants, and any other value throws IllegalArgumentException. A null s0
     * gives null.
     */
    open fun isOperationVisible(): Boolean {
        val holder = target as y0_2
        val cachedVisibility =
            holder.c.s0?.let { view ->
                when {
                    view.alpha == 0f && view.visibility == 0 -> s5.a1_2.INVISIBLE
                    else -> when (view.visibility) {
                        0 -> s5.a1_2.VISIBLE
                        4 -> s5.a1_2.INVISIBLE
                        8 -> s5.a1_2.GONE
                        else -> throw IllegalArgumentException(
                            kb.b_2.g(view.visibility, "Unknown visibility ")
                        )
                    }
                }
            }

        // Matches when both values are equal, or when neither is VISIBLE, so INVISIBLE and GONE
        // count as the same. Example: a GONE view with holder.a INVISIBLE gives true, while a null
        // view with holder.a VISIBLE gives false.
        return cachedVisibility == holder.a ||
                (cachedVisibility != s5.a1_2.VISIBLE && holder.a != s5.a1_2.VISIBLE)
    }

    /**
     * Adds to the kind 13 deque only while it holds fewer than 20 entries. The 21st call and later
     * ones are dropped with no signal until entries are removed.
     */
    open fun enqueueBounded(flowCollector: xb.g_2) {
        @Suppress("UNCHECKED_CAST")
        val collectors = target as ArrayDeque<xb.g_2>
        if (collectors.size < 20) {
            collectors.offer(flowCollector)
        }
    }

    open fun seekToPosition(command: Int, positionMs: Long) {
        // Seeks within the current item x1() with forceSeek false. seekBy and seekToPrevious send
        // the non-kind-1 path through here.
        seekInternal((this as ld.c0_2).x1(), positionMs, false)
    }

    /**
     * A null target makes throwNotNullError(1) throw an IllegalStateException saying
     * AnnotatedImpl.getAnnotations must not return null. A non-null target of another type fails
     * the cast before that check.
     */
    override fun getAnnotations(): n40.h_2 {
        val annotations = target as n40.h_2?
        if (annotations == null) {
            throwNotNullError(1)
            throw NullPointerException()
        }
        return annotations
    }

    /**
     * A null target makes throwNotNullTypeError(1) throw an IllegalStateException naming
     * AbstractReceiverValue.getType. A target of another type fails the cast first.
     */
    override fun getType(): c60.b0_2 {
        val type = target as c60.b0_2?
        if (type == null) {
            throwNotNullTypeError(1)
            throw NullPointerException()
        }
        return type
    }

    /**
     * Moves to the following item when e returns an index; otherwise it re-seeks the current item,
     * but only if that item is both live and dynamic. Nothing happens when the timeline reports
     * p() true or H1() returns true.
     */
    open fun seekToNext() {
        when (kind) {
            1 -> {
                val player = this as m6.m

                if (!player.z1().p() && !player.H1()) {
                    val timeline = player.z1()
                    val nextIndex =
                        if (timeline.p()) {
                            -1
                        } else {
                            val currentIndex = player.v1()
                            player.Y1()
                            val mode = player.q0
                            // A q0 of 1 is passed to e as 0; other values, such as 0 or 2, go
                            // through unchanged.
                            val repeatMode = if (mode == 1) 0 else mode
                            player.Y1()
                            timeline.e(currentIndex, repeatMode, player.r0)
                        }

                    if (nextIndex != -1) {
                        val timeline2 = player.z1()
                        val index =
                            if (timeline2.p()) {
                                -1
                            } else {
                                val currentIndex = player.v1()
                                player.Y1()
                                val mode = player.q0
                                val repeatMode = if (mode == 1) 0 else mode
                                player.Y1()
                                timeline2.e(currentIndex, repeatMode, player.r0)
                            }

                        if (index != -1) {
                            // When the index from e equals the current index, forceSeek is true;
                            // otherwise it is a plain seek. In both cases the position is the
                            // sentinel.
                            if (index == player.v1()) {
                                seekInternal(player.v1(), -9223372036854775807L, true)
                            } else {
                                seekInternal(index, -9223372036854775807L, false)
                            }
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekInternal(player.v1(), -9223372036854775807L, false)
                    }
                }
            }

            else -> {
                // Follows the same steps with A1, I1, i2 and x1. Both branches call
                // isCurrentItemLive and isCurrentItemDynamic, which pick their own branch by kind.
                val controller = this as ld.c0_2

                if (!controller.A1().p() && !controller.I1()) {
                    val timeline = controller.A1()
                    val nextIndex =
                        if (timeline.p()) {
                            -1
                        } else {
                            val currentIndex = controller.x1()
                            controller.i2()
                            val mode = controller.q0
                            val repeatMode = if (mode == 1) 0 else mode
                            controller.i2()
                            timeline.e(currentIndex, repeatMode, controller.r0)
                        }

                    if (nextIndex != -1) {
                        val timeline2 = controller.A1()
                        val index =
                            if (timeline2.p()) {
                                -1
                            } else {
                                val currentIndex = controller.x1()
                                controller.i2()
                                val mode = controller.q0
                                val repeatMode = if (mode == 1) 0 else mode
                                controller.i2()
                                timeline2.e(currentIndex, repeatMode, controller.r0)
                            }

                        if (index != -1) {
                            if (index == controller.x1()) {
                                seekInternal(controller.x1(), -9223372036854775807L, true)
                            } else {
                                seekInternal(index, -9223372036854775807L, false)
                            }
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekInternal(controller.x1(), -9223372036854775807L, false)
                    }
                }
            }
        }
    }

    /**
     * Adds offsetMs to the current position, caps the sum at the duration unless the duration is
     * the sentinel, then raises it to at least 0. Example: position 5000, offset -8000 and
     * duration 60000 give min(60000, -3000) = -3000, raised to 0; position 58000 with offset 5000
     * gives 60000. A sum that overflows Long wraps, and the clamps then apply to the wrapped
     * value.
     */
    open fun seekBy(command: Int, offsetMs: Long) {
        when (kind) {
            1 -> {
                val player = this as m6.m
                val newPosition = player.x1() + offsetMs
                val duration = player.C1()
                val clampedPosition =
                    if (duration == -9223372036854775807L) newPosition else duration.coerceAtMost(newPosition)
                // Kind 1 seeks within v1() directly.
                seekInternal(player.v1(), clampedPosition.coerceAtLeast(0L), false)
            }

            else -> {
                val controller = this as ld.c0_2
                val currentPosition = controller.y1() + offsetMs
                val contentDuration = controller.D1()
                val targetPosition =
                    if (contentDuration == -9223372036854775807L) {
                        currentPosition
                    } else {
                        contentDuration.coerceAtMost(currentPosition)
                    }

                // The other kinds go through seekToPosition, which passes x1() as the item index.
                seekToPosition(command, targetPosition.coerceAtLeast(0L))
            }
        }
    }

    /**
     * Chooses between moving to the previous item and restarting the current one. A live item that
     * is not seekable moves to the previous item from k if there is one and otherwise does
     * nothing. For other items, the previous item is chosen only when the position is 3000 or
     * less; past that, or with no previous item, the current item restarts at 0. Example: position
     * 2500 with a previous item goes there, while 4000 restarts at 0.
     */
    open fun seekToPrevious() {
        when (kind) {
            1 -> {
                val player = this as m6.m

                if (!player.z1().p() && !player.H1()) {
                    val timeline = player.z1()
                    val previousIndex =
                        if (timeline.p()) {
                            -1
                        } else {
                            val currentIndex = player.v1()
                            player.Y1()
                            val mode = player.q0
                            // A q0 of 1 is passed to k as 0, as in seekToNext.
                            val repeatMode = if (mode == 1) 0 else mode
                            player.Y1()
                            timeline.k(currentIndex, repeatMode, player.r0)
                        }
                    val hasPrevious = previousIndex != -1

                    if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                        if (hasPrevious) {
                            val timeline2 = player.z1()
                            val index =
                                if (timeline2.p()) {
                                    -1
                                } else {
                                    val currentIndex = player.v1()
                                    player.Y1()
                                    val mode = player.q0
                                    val repeatMode = if (mode == 1) 0 else mode
                                    player.Y1()
                                    timeline2.k(currentIndex, repeatMode, player.r0)
                                }

                            if (index != -1) {
                                if (index == player.v1()) {
                                    seekInternal(player.v1(), -9223372036854775807L, true)
                                } else {
                                    seekInternal(index, -9223372036854775807L, false)
                                }
                            }
                        }
                    } else {
                        if (hasPrevious) {
                            // The position is read before Y1 is called.
                            val position = player.x1()
                            player.Y1()
                            // The check is inclusive: a position of exactly 3000 still goes to the
                            // previous item.
                            if (position <= 3000L) {
                                val timeline2 = player.z1()
                                val index =
                                    if (timeline2.p()) {
                                        -1
                                    } else {
                                        val currentIndex = player.v1()
                                        player.Y1()
                                        val mode = player.q0
                                        val repeatMode = if (mode == 1) 0 else mode
                                        player.Y1()
                                        timeline2.k(currentIndex, repeatMode, player.r0)
                                    }

                                // If k now returns -1, the method returns without restarting,
                                // unlike the no-previous path, which falls through to the restart.
                                if (index == -1) {
                                    return
                                }

                                if (index == player.v1()) {
                                    seekInternal(player.v1(), -9223372036854775807L, true)
                                    return
                                }

                                seekInternal(index, -9223372036854775807L, false)
                                return
                            }
                        }

                        // Reached when there is no previous item or the position is above 3000.
                        seekInternal(player.v1(), 0L, false)
                    }
                }
            }

            else -> {
                // Mirrors the kind 1 branch, using y1 for the position and seekToPosition for the
                // restart.
                val controller = this as ld.c0_2

                if (!controller.A1().p() && !controller.I1()) {
                    val timeline = controller.A1()
                    val previousIndex =
                        if (timeline.p()) {
                            -1
                        } else {
                            val currentIndex = controller.x1()
                            controller.i2()
                            val mode = controller.q0
                            val repeatMode = if (mode == 1) 0 else mode
                            controller.i2()
                            timeline.k(currentIndex, repeatMode, controller.r0)
                        }
                    val hasPrevious = previousIndex != -1

                    if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                        if (hasPrevious) {
                            val timeline2 = controller.A1()
                            val index =
                                if (timeline2.p()) {
                                    -1
                                } else {
                                    val currentIndex = controller.x1()
                                    controller.i2()
                                    val mode = controller.q0
                                    val repeatMode = if (mode == 1) 0 else mode
                                    controller.i2()
                                    timeline2.k(currentIndex, repeatMode, controller.r0)
                                }

                            if (index != -1) {
                                if (index == controller.x1()) {
                                    seekInternal(controller.x1(), -9223372036854775807L, true)
                                } else {
                                    seekInternal(index, -9223372036854775807L, false)
                                }
                            }
                        }
                    } else {
                        if (hasPrevious) {
                            val position = controller.y1()
                            controller.i2()
                            if (position <= 3000L) {
                                val timeline2 = controller.A1()
                                val index =
                                    if (timeline2.p()) {
                                        -1
                                    } else {
                                        val currentIndex = controller.x1()
                                        controller.i2()
                                        val mode = controller.q0
                                        val repeatMode = if (mode == 1) 0 else mode
                                        controller.i2()
                                        timeline2.k(currentIndex, repeatMode, controller.r0)
                                    }

                                if (index == -1) {
                                    return
                                }

                                if (index == controller.x1()) {
                                    seekInternal(controller.x1(), -9223372036854775807L, true)
                                    return
                                }

                                seekInternal(index, -9223372036854775807L, false)
                                return
                            }
                        }

                        // Restarts through seekToPosition with 7 as command and 0 as the position,
                        // which seeks within x1().
                        seekToPosition(7, 0L)
                    }
                }
            }
        }
    }

    /**
     * Adds key to or removes it from the kind 9 set and fires the transition callbacks. size is
     * read before the change, so onSetNonEmpty runs only for an add that finds the set empty, and
     * onSetEmpty only when an actual removal leaves it at zero. Example: on {a}, setPending(a,
     * false) fires onSetEmpty, setPending(b, false) removes nothing and fires nothing, and adding
     * b fires nothing because size was 1.
     */
    open fun setPending(key: Any?, value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val pendingItems = target as MutableSet<Any?>
        val size = pendingItems.size

        if (value) {
            pendingItems.add(key)
            if (size == 0) {
                onSetNonEmpty()
            }
        } else if (pendingItems.remove(key) && size == 1) {
            onSetEmpty()
        }
    }

    /**
     * Called by setPending when the set goes from zero entries to one.
     */
    abstract fun onSetNonEmpty()

    /**
     * Called by setPending when a removal takes the set from one entry to zero.
     */
    abstract fun onSetEmpty()

    /**
     * Passes the kind 2 aj.f0_2 target to as_2.a.a and returns that result unchanged.
     */
    open fun getRequestConfig(): qj.p_2 {
        val requestBuilder = target as aj.f0_2
        return as_2.a.a(requestBuilder)
    }

    override fun x(): m0_2 {
        throw NullPointerException()
    }

    /**
     * Reads R from the kind 8 host, passes it to uh.c1.h, then calls o1() on it, in that order.
     */
    open fun releaseHost() {
        val player = (target as uh.c1).R
        uh.c1.h(player)
        player.o1()
    }

    abstract fun enqueueOperation(operation: y5.r_2)

    /**
     * asObservable calls this with the h1.a_2 it builds, before returning its own wrapper.
     */
    abstract fun dispatchOperation(action: y5.r_2)

    /**
     * asObservable reads this once to seed the flow it builds.
     */
    abstract fun getCurrentState(): y5.o_2

    abstract fun handleAdEvent(event: vq_2)

    override fun u0(): Context {
        throw NullPointerException()
    }

    /**
     * Every seek made in this class ends here. forceSeek is true only when seekToNext or
     * seekToPrevious picks the current item again, and positionMs is -9223372036854775807L
     * whenever those methods move between items.
     */
    abstract fun seekInternal(windowIndex: Int, positionMs: Long, forceSeek: Boolean)

    abstract fun prepareInternal()

    companion object {
        // Never returns. Position 1 throws an IllegalStateException with the two-argument message
        // about AnnotatedImpl.getAnnotations returning null; any other position throws an
        // IllegalArgumentException saying parameter 'annotations' of AnnotatedImpl.<init> must not
        // be null.
        @JvmStatic
        fun throwNotNullError(position: Int) {
            val message = if (position != 1) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }

            // Uses two slots for the return-value message and three for the parameter message,
            // matching the %s count in each template.
            val args = arrayOfNulls<Any>(if (position != 1) 3 else 2)

            if (position != 1) {
                args[0] = "annotations"
            } else {
                args[0] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }

            if (position != 1) {
                args[1] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }

            if (position != 1) {
                args[2] = "<init>"
            }

            val formattedMessage = String.format(message, *args)

            if (position != 1) {
                throw IllegalArgumentException(formattedMessage)
            } else {
                throw IllegalStateException(formattedMessage)
            }
        }

        @JvmStatic
        fun throwNotNullTypeError(position: Int) {
            // Positions 1 and 2 select the return-value template and an IllegalStateException; any
            // other position selects the parameter template and an IllegalArgumentException.
            val message = if (position != 1 && position != 2) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }

            val args =
                arrayOfNulls<Any>(if (position == 1 || position == 2) 2 else 3)

            // Example: position 2 formats "@NotNull method" followed by the AbstractReceiverValue
            // path, then ".getOriginal must not return null". Position 0 names parameter
            // 'receiverType' of <init>.
            if (position == 1 || position == 2) {
                args[0] =
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            } else {
                args[0] = "receiverType"
            }

            if (position != 1) {
                if (position != 2) {
                    args[1] =
                        "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }

            if (position != 1 && position != 2) {
                args[2] = "<init>"
            }

            val formattedMessage = String.format(message, *args)

            if (position == 1 || position == 2) {
                throw IllegalStateException(formattedMessage)
            } else {
                throw IllegalArgumentException(formattedMessage)
            }
        }

        // Inflates the layout resource id returned by layout.b() with attachToRoot false. parent
        // only supplies layout parameters, and the caller must add the returned view itself; a
        // null parent is accepted.
        @JvmStatic
        fun inflateLayout(
            context: Context,
            parent: ViewGroup?,
            layout: vo.j_2
        ): View =
            LayoutInflater.from(context).inflate(layout.b(), parent, false)
    }
}
