/*
 * Draws a header box whose modifier is built from the background colour and a shape, then places a
 * text label of the number in the text colour inside it. invoke either skips when the composer
 * allows, or creates or reuses a layout node, sets its measure policy, locals, hash key and
 * materialized modifier, runs the LabelTextLambda content and finishes with composer.p(true).
 */
package app.ui;

import app.background.tasks.n_2;
import com.google.android.gms.internal.measurement.h4_2;
import e2.a0_2;
import e2.k0_2;
import h0.c2_2;
import h0.r_2;
import app.state.j_2;
import app.state.o1_2;
import app.state.s_2;
import r1.d_2;
import ui.layout.q0_2;
import x1.a_2;
import x1.c_2;
import x1.q_2;
import x1.t_2;
import x2.f_2;
import x2.g_2;
import x2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    /**
     * Packed colour handed to n_2.g together with the shape for the box background.
     */
    public final long backgroundColor;
    public final int number;
    /**
     * Packed colour passed through unchanged to LabelTextLambda.
     */
    public final long textColor;

    public HeaderLambda(int number, long backgroundColor, long textColor) {
        this.backgroundColor = backgroundColor;
        this.number = number;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        s_2 composer = (s_2) obj1;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            long background = this.backgroundColor;
            k0_2 shape = a0_2.b;
            t_2 modifier = c2_2.n(n_2.g(q_2.d, background, shape), 32);
            q0_2 measurePolicy = r_2.d(c_2.w, false);
            // The hash of composer.T is recorded on the node along with the locals and the
            // modifier below.
            int hashCode = Long.hashCode(composer.T);
            o1_2 locals = composer.l();
            t_2 materializedModifier = a_2.c(composer, modifier);
            h_2.M.getClass();
            f_2 nodeFactory = g_2.b;
            composer.d0();
            // composer.S picks between composer.k with the node factory and composer.n0; both
            // paths are followed by the same setters, so the node gets the same properties either
            // way.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j_2.F(composer, measurePolicy, g_2.g);
            j_2.F(composer, locals, g_2.f);
            j_2.x(composer, hashCode, g_2.j);
            j_2.B(composer, g_2.k);
            j_2.F(composer, materializedModifier, g_2.d);
            // A new LabelTextLambda is built on each pass, so the content always sees the current
            // number and text colour; it is wrapped by d_2.c under key 748346284.
            h4_2.l(d_2.c(748346284, new LabelTextLambda(this.number, this.textColor), composer), composer, 6);
            // Runs only on the non-skipped path, after every setter and the content.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
