/*
 * Builds the app's palette once, at class initialization: each color constant is the value a0_2.d
 * returns for a long literal, and two composite sets, DefaultChipColors and DefaultSwitchColors,
 * are assembled from those constants, from t_2.c and t_2.b, and from i1.j_2 fields.
 */
package app.theme;

import e2.a0_2;
import e2.t_2;

import animation.sheet.q_2;
import animation.sheet.r_2;

import app.state.z2;

public abstract class AppColors {

    public static final long Amber;
    public static final long Blush;
    public static final long Coral;
    public static final long Fog;
    public static final long Ink;
    public static final long Ivory;
    public static final long Lilac;
    public static final long Mint;
    public static final long Moss;
    public static final long Navy;
    public static final long Pearl;
    public static final long Plum;
    public static final long Sky;
    public static final long Slate;
    public static final long Taupe;
    /**
     * These five are set by field initializers, which run in text order before the static block;
     * the block reads DeepGreen, PaleCyan and PaleBlue, so they must stay declared above it.
     */
    public static final long PaleRose = a0_2.d(4291825457L);
    public static final long PaleBlue = a0_2.d(4293199169L);
    public static final long PaleSage = a0_2.d(4291559475L);
    public static final long PaleCyan = a0_2.d(4293391615L);
    public static final long DeepGreen = a0_2.d(4278216887L);
    public static final q_2 DefaultChipColors;
    public static final q_2 DefaultSwitchColors;


    static {

        a0_2.d(4293001215L);
        Amber = a0_2.d(4278209412L);
        a0_2.d(4282489816L);
        a0_2.d(4293126394L);
        a0_2.d(4294962622L);
        a0_2.d(4294959739L);
        Coral = a0_2.d(4291272205L);
        Mint = a0_2.d(4290941035L);
        Ivory = a0_2.d(4294965694L);
        Sky = a0_2.d(4294111986L);
        Ink = a0_2.d(4280229663L);
        Slate = a0_2.d(4288716960L);
        Lilac = a0_2.d(4286019447L);
        Navy = a0_2.d(4282203453L);
        Taupe = a0_2.d(4287926920L);
        Blush = a0_2.d(4292730333L);
        Fog = a0_2.d(4284374622L);
        Moss = a0_2.d(4282664004L);
        Plum = a0_2.d(4286611584L);
        Pearl = a0_2.d(4293848814L);
        a0_2.d(4294309365L);
        a0_2.d(4288256409L);
        a0_2.d(4292927712L);

        // t_2.c and t_2.b are copied into locals and reused across both composite color sets
        // below.
        long white = t_2.c;
        long black = t_2.b;
        z2 schemeLocal = r_2.a;
        // Ink and Moss are used only in this chip set, so they can be changed without touching the
        // switch set.
        DefaultChipColors = new q_2(DeepGreen, white, black, white, PaleCyan, black, white, i1.j_2.m, black, black, white, black, white, Ink, white, Ink, white, Ink, white, white, white, Ink, PaleBlue, white, i1.j_2.a, i1.j_2.b, i1.j_2.i, Moss, i1.j_2.l, i1.j_2.p, i1.j_2.v, i1.j_2.q, i1.j_2.r, i1.j_2.s, i1.j_2.t, i1.j_2.u, i1.j_2.j, i1.j_2.k, i1.j_2.c, i1.j_2.d, i1.j_2.n, i1.j_2.o, i1.j_2.e, i1.j_2.f, i1.j_2.w, i1.j_2.x, i1.j_2.g, i1.j_2.h);
        // Like the chip set, the switch set takes DeepGreen first and PaleCyan fifth, so changing
        // either constant changes both sets.
        DefaultSwitchColors = r_2.d(DeepGreen, white, white, black, PaleCyan, white, black, black, white, black, white, black, white, black, white, black, white, black, black, black, white, PaleBlue, white, Blush, -150994816);
    }

}
