/*
 * Composes the top-bar content in one of two forms, fixed by the public constructor used. Kind 0
 * emits update, area and keyword buttons directly into the caller's row scope. Kind 1 emits its
 * own row holding a two-item daily/weekly period selector and an update button. Kind 1 reuses the
 * two Any fields to hold the current period and its change callback, and casts them back when
 * composing. Both forms skip when the changed flags and composer allow it, in the same way as
 * TopBarActions.
 */
package app.topbar

import android.support.v4.media.session.b_2
import app.ranking.ui.PeriodType
import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.R
import h0.c2_2

/**
 * Only the two public constructors can set kind, so each kind is always paired with the field
 * types its branch casts to.
 */
class TopBarContent private constructor(
    private val kind: Int,
    private val onUpdateClick: () -> Unit,
    private val updateEnabled: Boolean,
    private val onAreaClick: Any,
    private val onKeywordClick: Any,
) : w30.l {

    /**
     * Builds kind 0, which holds the area and keyword click callbacks.
     */
    constructor(onUpdateClick: () -> Unit, updateEnabled: Boolean, onAreaClick: () -> Unit, onKeywordClick: () -> Unit) :
        this(0, onUpdateClick, updateEnabled, onAreaClick, onKeywordClick)

    /**
     * Builds kind 1: the period goes into the onAreaClick field and onPeriodChange into
     * onKeywordClick, even though these are listed in a different order from the first
     * constructor.
     */
    constructor(period: PeriodType, onPeriodChange: (PeriodType) -> Unit, onUpdateClick: () -> Unit, updateEnabled: Boolean) :
        this(1, onUpdateClick, updateEnabled, period, onPeriodChange)

    /**
     * Any kind other than 0 takes the second branch; the scope, composer and flags are cast, so
     * wrong argument types throw.
     */
    override fun a(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                scope as h0.y1_2
                val composer = composerValue as j1.s_2
                val changed = (changedValue as Number).toInt()
                // Nothing changed: skip the group.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // This branch creates no row node of its own, so the three buttons are laid
                    // out by the caller's row in the order update, area, keyword.
                    val title = b_2.C(R.string.update, composer)
                    val buttonSize = 40f
                    val modifier = x1.q_2.d
                    AppComposables.TopBarUpdateButton(onUpdateClick, title, updateEnabled, c2_2.r(modifier, buttonSize), composer, 24576)
                    // The area button shares the update button's 40f-based modifier; the keyword
                    // button instead gets the modifier built with 10.0f.
                    AppComposables.TopBarIconButton(R.drawable.ic_tab_follow_area, onAreaClick as () -> Unit, b_2.C(R.string.main_tab_area, composer), c2_2.r(modifier, buttonSize), composer, 3072)
                    AppComposables.TopBarIconButton(R.drawable.ic_tab_follow_keyword, onKeywordClick as () -> Unit, b_2.C(R.string.main_tab_keyword, composer), h0.f_2.C(modifier, 0.0f, 0.0f, 10.0f, 0.0f, 11), composer, 3072)
                }
                return Unit
            }
            else -> {
                scope as h0.y1_2
                val composer = composerValue as j1.s_2
                val changed = (changedValue as Number).toInt()
                // Nothing changed: skip the group.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val alignment = x1.c_2.V
                    // These casts undo the field reuse set up by the second constructor.
                    val period = onAreaClick as PeriodType
                    val onChange = onKeywordClick as (PeriodType) -> Unit
                    val rowPolicy = h0.v1_2.a(h0.l.a, alignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = x1.q_2.d
                    val materializedModifier = x1.a_2.c(composer, modifier)
                    val nodeFactory = x2.g_2.b
                    // Emits the row layout node and applies its policy, locals, key hash and modifier.
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, rowPolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, keyHash, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, materializedModifier, x2.g_2.d)
                    // The labels are listed daily first, then weekly, so list indexes 0 and 1 line
                    // up with the selectedIndex values below.
                    val items = com.bumptech.glide.e_2.M(
                        kotlin.collections.b0_2.h(
                            b_2.C(R.string.ranking_period_daily, composer),
                            b_2.C(R.string.ranking_period_weekly, composer),
                        )
                    )
                    // Ordinal 0 selects index 0 (the daily label) and ordinal 1 selects index 1
                    // (the weekly label); any further PeriodType constant throws
                    // NoWhenBranchMatchedException.
                    val selectedIndex = when (period.ordinal) {
                        0 -> 0
                        1 -> 1
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // As with the sort callback in TopBarActions, the wrapper is rebuilt only when
                    // onChange is a new instance or the remembered slot is still empty.
                    composer.Z(-92057872)
                    val onChangeChanged = composer.f(onChange)
                    var selectCallback = composer.N()
                    if (onChangeChanged || selectCallback == j1.n_2.a) {
                        // A selected index maps back through PeriodType.values(), so 1 gives the
                        // second constant; an index beyond the constants would throw
                        // ArrayIndexOutOfBoundsException.
                        selectCallback = { index: Int -> onChange(PeriodType.values()[index]) }
                        composer.k0(selectCallback)
                    }
                    val onSelect = selectCallback as (Int) -> Unit
                    composer.p(false)
                    // The same 10.0f end value is used for both the selector and the update
                    // button.
                    val endPadding = 10.0f
                    k20.c_2.o(items, selectedIndex, onSelect, h0.f_2.C(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11), composer, 3072)
                    val title = b_2.C(R.string.update, composer)
                    // Unlike kind 0, the update button here gets both the 40f-based modifier and
                    // the 10.0f end value.
                    val updateModifier = h0.f_2.C(c2_2.r(modifier, 40.0f), 0.0f, 0.0f, endPadding, 0.0f, 11)
                    AppComposables.TopBarUpdateButton(onUpdateClick, title, updateEnabled, updateModifier, composer, 24576)
                    composer.p(true)
                }
                // Both branches return Unit whether or not they skipped.
                return Unit
            }
        }
    }
}
