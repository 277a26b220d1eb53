/*
 * Implements one function object that stands in for many different one-argument lambdas. Each
 * instance stores an integer kind and up to two captured values. invoke casts those captures and
 * its argument to the types that kind expects, then runs only that branch. The secondary
 * constructors either reorder the captures or fix kind to 17. Most branches return Unit. The
 * coupon-link branch returns a Boolean, and branches 18 and 27 return the result of another call.
 * Any kind other than 0 to 28 falls into the final else branch.
 */
package app.coroutine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager

import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListCoupon
import com.ixvano.android.dmenunews.analytics.parameter.NativeEventSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import com.ixvano.android.dmenunews.ui.feature.terms.TermsFragment

import app.flow2.i4_2
import app.flow2.r2_2
import app.flow2.t3_2
import app.flow2.v3_2

import animation.sheet.p6_2
import animation.sheet.q4_2
import animation.sheet.r4_2
import animation.sheet.y3_2
import animation.sheet.z2

import h0.o2_2
import h0.p2_2

import app.state.y2_2

import eventlabels.CouponLinkLabel
import itemlist.ItemListViewModel
import listitems.ListItem
import app.terms.TermsViewModel
import tracking.AnalyticsTracker
import trackingevents.ToggleEvent

/**
 * Body shared by several one-argument lambdas; [kind] selects which one runs.
 */
class LambdaDispatcher(
    val kind: Int,
    val recv: Any?,
    val galList: Any?,
) : (Any?) -> Any? {

    /**
     * Swaps the argument order: the function becomes recv and the first argument becomes galList,
     * with kind passed through unchanged.
     */
    constructor(galList: Any?, function: Function0<*>, kind: Int) : this(kind, function, galList)

    /**
     * Always builds a kind-17 dispatcher whose recv and galList are the last two arguments.
     */
    constructor(
        flag: Boolean,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        recv: g1.r0_2?,
        galList: y2.i2_2?,
    ) : this(17, recv, galList)

    /**
     * Every branch casts recv, galList and p1 without checks. A capture of the wrong type for the
     * chosen kind throws ClassCastException only when invoke is called, not at construction.
     */
    override fun invoke(p1: Any?): Any? {
        val recv = this.recv
        val galList = this.galList
        when (kind) {
            0 -> {
                val m = recv as () -> Unit
                val fs = galList as (() -> Boolean)?
                val s = p1 as s0.g_2
                // The captured action runs before the close decision. p1 is closed unless the
                // optional predicate exists and returns false, and a null predicate counts as
                // true.
                m.invoke()
                if (fs?.invoke() ?: true) s.close()
                return Unit
            }
            1 -> {
                val n = recv as f0.k_2
                val l = galList as f0.l
                n.b(l)
                return Unit
            }
            2 -> {
                val f = recv as e2.i_2
                val ai = galList as e2.p_2
                val s = p1 as x2.h0_2
                s.b()
                g2.d_2.r0(s, f, ai, 0f, null, 60)
                return Unit
            }
            3 -> {
                val iz = recv as e2.g0_2
                val ai = galList as e2.p_2
                val s = p1 as x2.h0_2
                s.b()
                // Identical to kind 2 except that the second argument to r0 comes from the
                // receiver's f field rather than from the receiver itself.
                g2.d_2.r0(s, iz.f, ai, 0f, null, 60)
                return Unit
            }
            4 -> {
                val n = recv as f0.k_2
                val j = galList as f0.j_2
                n.b(j)
                return Unit
            }
            5 -> {
                val a = recv as AnalyticsTracker
                val ctx = galList as Context
                val link = p1 as String
                // A link counts as a web-browser link when it starts with either of two store
                // prefixes. A separate coupon-page prefix is checked next and handled in exactly
                // the same way.
                val isWebBrowser = link.startsWith("https://points.example/store/item/coupon") ||
                    link.startsWith("https://points.example/static/store")
                val label = CouponLinkLabel
                val section = HomeArticleListCoupon
                val source = NativeEventSource
                // Returns true when the link was tracked and sent to an external ACTION_VIEW
                // activity. Any other link returns false, with no tracking and no navigation.
                return when {
                    isWebBrowser -> {
                        // The click event is tracked before startActivity. If no activity can
                        // handle the intent and startActivity throws, the event has already been
                        // recorded.
                        a.track(EventTransition(source, section, CdUrl.of(link), label, userAction = UserAction.Click))
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)
                        true
                    }
                    link.startsWith("https://points.example/coupon.html") -> {
                        a.track(EventTransition(source, section, CdUrl.of(link), label, userAction = UserAction.Click))
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)
                        true
                    }
                    else -> false
                }
            }
            6 -> {
                val s = recv as d0.o_2
                val state = galList as d0.t_2
                val change = (p1 as d0.o0_2).a
                // The first argument to d2.b_2.h is -1.0f when s.l1() is true and 1.0f otherwise.
                val motion = if (s.l1()) d2.b_2.h(-1.0f, change) else d2.b_2.h(1.0f, change)
                // Vertical reads the low 32 bits, horizontal the high 32 bits of the packed offset
                val motionAmount = Float.fromBits(
                    (if (s.u0 == r2_2.Vertical) motion and 0xffffffffL else motion shr 32).toInt()
                )
                val scroll = s.t0
                d0.t_2.b(state, scroll.h(motionAmount))
                return Unit
            }
            7 -> {
                val recv = recv as c20.h_2
                val galList = galList as d0.a0_2
                val composition = recv.e as l1.e_2
                composition.j(galList)
                return Unit
            }
            8 -> {
                val n = recv as q4_2
                val state = galList as d0.r1_2
                val offsetDistance = (p1 as d0.o0_2).a
                val motionAmount = if (state.y0) d2.b_2.h(-1.0f, offsetDistance) else d2.b_2.h(1.0f, offsetDistance)
                val newOffset = state.u0
                // Uses the same half-selection as kind 6, with direction taken from state.y0 and
                // axis from state.u0. Vertical keeps the low 32 bits and any other orientation
                // keeps the high 32 bits.
                val compressed =
                    (if (newOffset == r2_2.Vertical) {
                        motionAmount and 0xffffffffL
                    } else {
                        motionAmount shr 32
                    }).toInt()
                val distance = Float.fromBits(compressed)
                // n.a picks the consumer: 0 passes the distance straight to an r4_2, and any other
                // value converts it through d0.u_2.i before handing it to h1.n_2.a.
                when (n.a) {
                    0 -> {
                        val androidState = n.b as r4_2
                        androidState.a(distance)
                    }
                    else -> {
                        val androidState = n.b as d0.u_2
                        h1.n_2.a(androidState.o as h1.n_2, androidState.i(distance))
                    }
                }
                return Unit
            }
            9 -> {
                val gesture = recv as t3_2
                val state = galList as v3_2
                val change = p1 as d0.o0_2
                // The sign is 1 when change.b is false and -1 when it is true. The orientation
                // then chooses 1 (Horizontal) or 2 (any other) as the middle argument to d2.b_2.a.
                val sign = if (!change.b) 1.0f else -1.0f
                val offsetDistance = change.a
                gesture.a(
                    1,
                    d2.b_2.h(
                        sign,
                        if (state.d == r2_2.Horizontal) d2.b_2.a(0.0f, 1, offsetDistance) else d2.b_2.a(0.0f, 2, offsetDistance)
                    )
                )
                return Unit
            }
            10 -> {
                val n = recv as i4_2
                val function = galList as (Float) -> Unit
                // n.e is read and reset to 0 before the callback runs, so a callback that reads
                // n.e sees 0. Example: with e = 3.5, the callback receives 3.5 and e is left at 0.
                val gesture1 = n.e
                n.e = 0f
                function.invoke(gesture1)
                return Unit
            }
            11 -> {
                val u = recv as ItemListViewModel
                val ctx = galList as Context
                val storeCardScreen = p1 as ListItem
                // Hands the view model, context and clicked item to a CoroutineTask, started via
                // x60.b0_2.w with a scope taken from the view model through y5.n0_2.i.
                x60.b0_2.w(y5.n0_2.i(u), null, null, CoroutineTask(u, ctx, storeCardScreen, null, 24), 3)
                return Unit
            }
            12 -> {
                val n = recv as v1.r_2
                val f = galList as SportsSubTabListData.SportsSubtabItem
                val l = p1 as v3.l
                // Records the high 32 bits of l.a as an Int, keyed by the sub-tab id. Example: a
                // packed value of 0x00000064_000000C8 stores 100.
                n.put(f.id, (l.a shr 32).toInt())
                return Unit
            }
            13 -> {
                val j = recv as (Any?) -> Any?
                val list = galList as SportsSubTabListData.SportsSubtabItem
                // The captured sub-tab item, not p1, is passed to the captured function, so the
                // argument is ignored.
                j.invoke(list)
                return Unit
            }
            14 -> {
                val z0: y2_2 = recv as j1.z0_2
                val a = galList as AnalyticsTracker
                val trigger = p1 as Boolean
                // Nothing is tracked while the state holds no screen name. Otherwise a toggle
                // event records p1 as the enabled flag.
                val screenName = z0.value as ScreenName?
                if (screenName != null) {
                    a.track(ToggleEvent(screenName, enabled = trigger))
                }
                return Unit
            }
            15 -> {
                val t = recv as TermsFragment
                val i1r0 = galList as y2.h1_2
                val s = p1 as ScreenName
                val viewModel = t.viewModel.value as TermsViewModel
                // The screen name is set on the view model before the CoroutineBlock is started.
                // The scope comes from viewLifecycleOwner, which throws IllegalStateException if
                // the fragment currently has no view.
                viewModel.screenName = s
                val owner = t.viewLifecycleOwner
                x60.b0_2.w(y5.n0_2.g(owner), null, null, CoroutineBlock(t, i1r0, null, 17), 3)
                return Unit
            }
            16 -> {
                val multiSelectableFlowStateImpl = recv as f70.c_2
                val multiSelectableFlowStateImpl2 = galList as f70.b_2
                multiSelectableFlowStateImpl.f(multiSelectableFlowStateImpl2.e)
                return Unit
            }
            17 -> {
                val item = recv as g1.r0_2
                val condition = galList as y2.i2_2
                val semantics = p1 as f3.y_2
                f3.v_2.e(semantics, 6)
                // The onClick object captures item and condition at this point. It is stored under
                // key f3.l.b, wrapped in an a_2 with a null first argument.
                val onClick = ax.t_2(item, condition)
                semantics.b(f3.l.b, f3.a_2(null, onClick))
                return Unit
            }
            18 -> {
                val list = galList as View
                val function = recv as () -> Unit
                val listener = g1.x0_2(list, function)
                // Unlike most branches, this returns the value of f.b_2, built from a listener
                // that captures the view and the function.
                return f.b_2(listener, 2)
            }
            19 -> {
                val composition = (recv as y3_2).d.e
                val function = galList as z.c_2
                val layer = p1 as e2.l0_2
                val g = composition.g()
                // Height is the low 32 bits of layer.Y, read as a Float.
                val height = Float.fromBits((layer.Y and 0xffffffffL).toInt())
                // The layer is left untouched when either value is NaN or the height is zero,
                // which also keeps the division below from dividing by zero.
                if (!g.isNaN() && !height.isNaN() && height != 0.0f) {
                    val floatValue = (function.d() as Number).toFloat()
                    layer.h(g1.i2_2.d(layer, floatValue))
                    layer.i(g1.i2_2.e(layer, floatValue))
                    // Example: g = 20 and height = 100 give (20 + 100) / 100 = 1.2 as the second
                    // argument, with 0.5f as the first.
                    layer.q(e2.a0_2.h(0.5f, (g + height) / height))
                }
                return Unit
            }
            20 -> {
                val s = galList as String
                val function = recv as () -> Unit
                val semantics = p1 as f3.y_2
                val t = f3.t_2.t
                semantics.b(t, 1.0f)
                f3.v_2.b(semantics, s)
                // The captured function is wrapped by ay.k_2 with 13 and stored as the click
                // action under key f3.l.b, after key t is set to 1.0f and the string is attached.
                val onClick = ay.k_2(13, function)
                semantics.b(f3.l.b, f3.a_2(null, onClick))
                return Unit
            }
            21 -> {
                val colorState = recv as y2_2
                val widthState = galList as y2_2
                val scope = p1 as g2.d_2
                val strokePx = scope.a0(z2.c)
                val color = (colorState.value as e2.t_2).a
                val c = i1.z_2.c
                val f2 = 2f
                // The radius is half of i1.z_2.c converted through a0, less half the stroke.
                // Example: 48 px with a 4 px stroke draws at 24 - 2 = 22.
                val radiusPx = scope.a0(c / f2)
                val halfStroke = strokePx / f2
                g2.d_2.k0(scope, color, radiusPx - halfStroke, 0L, g2.g_2(strokePx, 0.0f, 0, 0, 30), 108)
                // The second draw happens only when the width state's d compares above 0 through
                // v3.f_2.a. It reuses the color and the half-stroke offset, with style g2.f_2.b.
                if (v3.f_2.a((widthState.value as v3.f_2).d, 0f) > 0) {
                    g2.d_2.k0(
                        scope,
                        (colorState.value as e2.t_2).a,
                        scope.a0((widthState.value as v3.f_2).d) - halfStroke,
                        0L,
                        g2.f_2.b,
                        108
                    )
                }
                return Unit
            }
            22 -> {
                val n = recv as h1.n0_2
                val itemHeightDp = galList as o2_2
                val extraDp = p1 as o2_2
                // The two dp values are combined by h0.e0_2, and each call overwrites n.a.value
                // with the new result.
                val sum = h0.e0_2(itemHeightDp, extraDp)
                n.a.value = sum
                return Unit
            }
            23 -> {
                val nVar: x60.j1_2 = recv as x60.q1_2
                val screen = galList as z60.r_2
                val unsubscriber = p1 as ga.c_2
                // f(null) runs on the receiver before the unsubscriber is handed over. screen must
                // also be a z60.q_2, or the cast throws.
                nVar.f(null)
                (screen as z60.q_2).m(unsubscriber)
                return Unit
            }
            24 -> {
                val tab1r = recv as h0.k1_2
                val measurable0 = galList as v2.f1_2
                val measurable1 = p1 as v2.e1_2
                // b0 chooses between e1_2.j and e1_2.h. Both receive Z and a0 converted through p0
                // on the same measurable.
                if (tab1r.b0) {
                    v2.e1_2.j(measurable1, measurable0, measurable1.p0(tab1r.Z), measurable1.p0(tab1r.a0))
                } else {
                    v2.e1_2.h(measurable1, measurable0, measurable1.p0(tab1r.Z), measurable1.p0(tab1r.a0))
                }
                return Unit
            }
            25 -> {
                val tab1r = recv as h0.m1_2
                val measurable1 = galList as v2.f1_2
                val measurable0 = p1 as v2.e1_2
                // Z maps the measurable to a packed pair: the high 32 bits give the first Int and
                // the low 32 bits the second. Example: 0x0000000A_00000014 gives 10 and 20.
                val packed = (tab1r.Z.invoke(measurable0) as v3.j_2).a
                if (tab1r.a0) {
                    v2.e1_2.l(measurable0, measurable1, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    v2.e1_2.m(measurable0, measurable1, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            26 -> {
                val tab1r = recv as h0.o1_2
                val measurable0 = galList as v2.f1_2
                val measurable1 = p1 as v2.e1_2
                // Same as kind 24, except that d0 is the selector.
                if (tab1r.d0) {
                    v2.e1_2.j(measurable1, measurable0, measurable1.p0(tab1r.Z), measurable1.p0(tab1r.a0))
                } else {
                    v2.e1_2.h(measurable1, measurable0, measurable1.p0(tab1r.Z), measurable1.p0(tab1r.a0))
                }
                return Unit
            }
            27 -> {
                val f2v2 = recv as p2_2
                val ctx = galList as View
                f2v2.a(ctx)
                // The returned value is built only after a(ctx) has already run on f2v2.
                return ey.l(1, f2v2, ctx)
            }
            28 -> {
                val n = recv as h1.j0_2
                val a11yManager = galList as AccessibilityManager
                val state = p1 as y5.n_2
                // Only ON_RESUME calls n.d with the accessibility manager, and every other
                // lifecycle state is ignored.
                if (state == y5.n_2.ON_RESUME) n.d(a11yManager)
                return Unit
            }
            else -> {
                // This branch handles every kind not matched above. It starts a ga.d_2 holding the
                // browser and action through x60.b0_2.w on scope p.
                val p = recv as x60.z_2
                val action = galList as p6_2
                val browser = p1 as c2.z_2
                x60.b0_2.w(p, null, null, ga.d_2(browser, action, null, 3), 3)
                return Unit
            }
        }
    }
}
