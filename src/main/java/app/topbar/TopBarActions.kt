package app.topbar

import android.support.v4.media.session.b_2
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.R
import h0.c2_2

/**
 * Row of four top bar actions in a fixed order: update, search, sort, setting. Every button except
 * sort gets a fixed 40 size, and all four get an 8 end padding.
 */
class TopBarActions(
    private val onUpdateClick: () -> Unit,
    private val updateEnabled: Boolean,
    private val onSearchClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onSortChanged: (Any?) -> Unit,
    private val onSettingClick: () -> Unit,
) : w30.l {

    override fun a(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        scope as h0.y1_2
        val composer = composerValue as j1.s_2
        val changed = (changedValue as Number).toInt()
        // Nothing changed: skip the group.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val alignment = x1.c_2.V
            val modifier = x1.q_2.d
            val rowModifier = c2_2.c(modifier, 1.0f)
            val rowPolicy = h0.v1_2.a(h0.l.a, alignment, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = x1.a_2.c(composer, rowModifier)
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
            val updateTitle = b_2.C(R.string.update, composer)
            val endPadding = 8.0f
            val updatePadding = h0.f_2.C(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val buttonSize = 40.0f
            a4_2.h(onUpdateClick, updateTitle, updateEnabled, c2_2.r(updatePadding, buttonSize), composer, 24576)
            val searchTitle = b_2.C(R.string.search, composer)
            val searchModifier = c2_2.r(h0.f_2.C(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11), buttonSize)
            a4_2.c(R.drawable.ic_tab_search, onSearchClick, searchTitle, searchModifier, composer, 3072)
            val sortTitle = b_2.C(R.string.sort, composer)
            val sortPadding = h0.f_2.C(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
            composer.Z(1837607091)
            val sortChangedChanged = composer.f(onSortChanged)
            var sortCallback = composer.N()
            // The wrapper is rebuilt only when composer.f reports that onSortChanged changed or
            // the slot still holds j1.n_2.a. Otherwise the stored wrapper is reused.
            if (sortChangedChanged || sortCallback == j1.n_2.a) {
                sortCallback = { value: Any? -> onSortChanged(value) }
                composer.k0(sortCallback)
            }
            val onPositioned = sortCallback as (Any?) -> Unit
            composer.p(false)
            // onSortChanged is passed into the sort button's modifier through the stored wrapper,
            // while taps on the button go to onSortClick. The sort button alone has no fixed size.
            val sortModifier = v2.z_2.n(sortPadding, onPositioned)
            a4_2.c(R.drawable.ic_sort, onSortClick, sortTitle, sortModifier, composer, 0)
            val settingTitle = b_2.C(R.string.setting, composer)
            val settingModifier = c2_2.r(h0.f_2.C(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11), buttonSize)
            a4_2.c(R.drawable.ic_tab_setting, onSettingClick, settingTitle, settingModifier, composer, 3072)
            composer.p(true)
        }
        return Unit
    }
}
