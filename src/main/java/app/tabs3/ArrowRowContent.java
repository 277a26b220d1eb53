/*
 * Emits one label row with a trailing arrow icon. onClick goes into a modifier built by b0.n_2.k,
 * rows that are not selected also get a border, and the padding depends on selected. A row node
 * then holds the label text and a 20-size ic_tab_arrow_right drawable, both in labelColor.
 */
package app.tabs3;

import app.theme.ContentTokenLocals;
import app.theme.ContentTokens;

import animation.sheet.f6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArrowRowContent implements Function2 {
    public final Function0 onClick;
    /**
     * Used only by the border call, so it has no effect when selected is true.
     */
    public final o0.e_2 state;
    public final String label;
    public final boolean selected;
    public final long labelColor;

    public ArrowRowContent(Function0 function0, boolean z, o0.e_2 sheetState, String str, long j) {
        this.onClick = function0;
        this.selected = z;
        this.state = sheetState;
        this.label = str;
        this.labelColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip check: when the low two bits equal 2 and composer.C() is true, only composer.T()
        // runs.
        if ((intValue & 3) != 2 || !composer.C()) {
            b0.f1_2 theme = (b0.f1_2) composer.j(b0.c1.a);
            composer.Z(-819615462);
            Object rememberedValue = composer.N();
            // When N() returns j1.n_2.a, a new value comes from a4.a_2.h; otherwise the stored one
            // is reused.
            f0.k_2 interactionSource = (f0.k_2) (rememberedValue == j1.n_2.a ? a4.a_2.h(composer) : rememberedValue);
            composer.p(false);
            Function0 function0 = this.onClick;
            x1.q_2 modifier = x1.q_2.d;
            x1.t_2 clickable = b0.n_2.k(modifier, interactionSource, theme, true, null, function0, 16);
            composer.Z(-819611862);
            boolean z = this.selected;
            // Unselected rows get a 2dp border in the theme's border colour
            x1.t_2 modifier3 = z ? modifier : b0.n_2.h(modifier, 2, ((ContentTokens) composer.j(ContentTokenLocals.localSlotFour)).getBorder(), this.state);
            composer.p(false);
            // Four padding values: 10, 8, 6, 8 when selected and 8, 6, 4, 6 otherwise. Each
            // unselected value is 2 smaller, the same as the border width given to b0.n_2.h.
            x1.t_2 paddingValues = h0.f_2.B(clickable.c(modifier3), z ? 10 : 8, z ? (float) 8 : 6, z ? (float) 6 : 4, z ? (float) 8 : 6);
            h0.x1_2 rowContent = h0.v1_2.a(h0.l.a, x1.c_2.V, composer, 48);
            int i = Long.hashCode(composer.T);
            j1.o1_2 currentCompositionLocalMap = composer.l();
            x1.t_2 materialize = x1.a_2.c(composer, paddingValues);
            x2.h_2.M.getClass();
            x2.f_2 nodeFactory = x2.g_2.b;
            composer.d0();
            // composer.S selects k(nodeFactory) or n0(); either way the F, x and B calls below run
            // on the same composer.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, rowContent, x2.g_2.g);
            j1.j_2.F(composer, currentCompositionLocalMap, x2.g_2.f);
            j1.j_2.x(composer, i, x2.g_2.j);
            j1.j_2.B(composer, x2.g_2.k);
            j1.j_2.F(composer, materialize, x2.g_2.d);
            // The label text and the icon are emitted between d0() and the closing p(true).
            String str = this.label;
            long j = this.labelColor;
            i3.o0_2 paragraphStyle = i3.o0_2.a((i3.o0_2) composer.j(f6_2.a), 0L, 0L, null, null, 0L, 0L, null,
                    new t3.i_2(t3.f_2.b, 1, 0), 15728639);
            f6_2.b(str, null, j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, paragraphStyle, composer, 0, 0, 131066);
            g1.e1_2.b(b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_tab_arrow_right, 6, composer), null,
                    h0.c2_2.n(modifier, 20), j, composer, 432, 0);
            composer.p(true);
            return Unit.INSTANCE;
        }
        composer.T();
        return Unit.INSTANCE;
    }
}
