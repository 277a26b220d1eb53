/*
 * DragHandle merges per-parameter change bits into a dirty mask. When composer.Q allows it, the
 * method computes an offset from selected, picks one of four colours from colors by enabled and
 * selected, and passes a cached draw block to b0.n_2.b. Otherwise it takes the composer.T branch.
 * Either way it ends by storing a SheetHandleLambda in the scope from composer.s(), which repeats
 * the call with the original arguments.
 */
package animation.sheet;

import kotlin.jvm.functions.Function1;

public abstract class SheetDragHandleDefaults {
    public static final float handleWidth = 2;
    public static final float handleHeight = 12;
    /**
     * Initialised from handleWidth, so both are 2 and change together.
     */
    public static final float handleElevation = handleWidth;

    public static final void DragHandle(boolean selected, x1.t_2 modifier, boolean enabled, g1.x2_2 colors, j1.s_2 composer, int changed) {
        composer.b0(408580840);
        // Change flags for each parameter, merged with the caller's flags
        int dirty;
        // selected is checked with composer.g only when the caller's flags have neither bit of
        // mask 6 set, adding 4 on true or 2 on false. The next slots repeat this with masks 0x30,
        // 0x180 and 0x6000.
        if ((changed & 6) == 0) {
            dirty = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // This slot is checked against null rather than against a parameter.
            dirty |= composer.h(null) ? 32 : 16;
        }
        // The 0xc00 and 0x30000 slots are always set, without asking the composer.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.f(modifier) ? 256 : 128) : dirty) | 0xc00;
        int dirty3 = ((changed & 0x6000) == 0 ? dirty2 | (composer.f(colors) ? 16384 : 8192) : dirty2) | 0x30000;
        if (composer.Q(dirty3 & 1, (0x12493 & dirty3) != 74898)) {
            composer.V();
            // The caller's enabled survives only when bit 0 of changed is set and composer.A() is
            // false; every other path overwrites it with true.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.T();
            } else {
                enabled = true;
            }
            composer.q();
            // The target offset is half of handleHeight, 6, when selected and 0 otherwise.
            j1.y2_2 offset = z.e_2.a(selected ? handleHeight / 2 : 0, g1.f_2.p(i1.s_2.FastSpatial, composer), composer, 0, 12);
            long color;
            // Combinations map to colors.a through colors.d: enabled and selected gives a, enabled
            // only gives b, selected only gives c, neither gives d.
            if (enabled && selected) {
                color = colors.a;
            } else if (enabled && !selected) {
                color = colors.b;
            } else if (!enabled && selected) {
                color = colors.c;
            } else {
                color = colors.d;
            }
            j1.y2_2 animatedColor;
            // Only the enabled branch passes the colour through y.j_2.a with an animation spec;
            // the disabled branch wraps it with j1.j_2.D. Each branch opens its own composer.Z key
            // and closes with composer.p(false).
            if (enabled) {
                composer.Z(1194696477);
                animatedColor = y.j_2.a(color, g1.f_2.p(i1.s_2.DefaultEffects, composer), composer);
                composer.p(false);
            } else {
                composer.Z(1194874138);
                animatedColor = j1.j_2.D(new e2.t_2(color), composer);
                composer.p(false);
            }
            x1.q_2 companion = x1.q_2.d;
            x1.t_2 handleModifier = h0.c2_2.j(h0.f_2.y(h0.c2_2.u(modifier.c(companion).c(companion), x1.c_2.w, 2), handleWidth), i1.z_2.c);
            // The draw block is rebuilt when composer.f returns true for animatedColor or offset,
            // or when composer.N() gives the j1.n_2.a marker; otherwise the stored block is
            // reused.
            boolean invalid = composer.f(animatedColor) | composer.f(offset);
            Object drawBlock = composer.N();
            if (invalid || drawBlock == j1.n_2.a) {
                drawBlock = new a1.a2_2(21, animatedColor, offset);
                composer.k0(drawBlock);
            }
            b0.n_2.b(handleModifier, (Function1) drawBlock, composer, 0);
        } else {
            composer.T();
        }
        // When composer.s() returns null, no replay lambda is stored.
        j1.t1_2 scope = composer.s();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition
            scope.d = new SheetHandleLambda(selected, modifier, enabled, colors, changed);
        }
    }
}
