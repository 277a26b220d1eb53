/*
 * Draws the top-bar update button unless hideUpdate is true, passing onUpdateClick and isEnabled
 * through with the R.string.update label.
 */
package app.edition.ads

import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.R
import h0.c2_2
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpdateAppBar(
    val onUpdateClick: Function0<*>,
    val hideUpdate: Boolean,
    val isEnabled: Boolean
) : w30.l {

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as j1.s_2
        val changed = (p3 as Number).toInt()

        // Skips work when changed and 0x11 equals 16 and composer.C() is true; for example changed
        // = 16 leaves it to C(), while changed = 17 always draws.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else if (!hideUpdate) {
            val label = android.support.v4.media.session.b_2.C(R.string.update, composer)
            val buttonModifier = h0.f_2.C(c2_2.r(x1.q_2.d, 40f), 0.0f, 0.0f, 10f, 0.0f, 11)
            AppComposables.TopBarUpdateButton(onUpdateClick, label, isEnabled, buttonModifier, composer, 24576)
        }
        return Unit
    }
}
