/*
 * A shared two-argument function that resolves the terms_accept_and_start string through b_2.C and
 * passes it to f6_2.b.
 */
package app.terms;

import android.support.v4.media.session.b_2;

import com.ixvano.android.dmenunews.R;

import animation.sheet.f6_2;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsScreenContent implements Function2 {
    public static final TermsScreenContent INSTANCE = new TermsScreenContent();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        s_2 composer = (s_2) composerValue;
        // When the low two bits of the changed value equal 2 and composer.C() is true,
        // composer.T() runs instead. For example, changed 6 has low bits 2, while changed 0 or 1
        // always reaches f6_2.b.
        if ((((Number) changedValue).intValue() & 3) != 2 || !composer.C()) {
            f6_2.b(b_2.C(R.string.terms_accept_and_start, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
