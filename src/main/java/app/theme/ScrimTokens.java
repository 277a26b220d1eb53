/*
 * Holds one a3 built from t_2.c and four 0.5f values.
 */
package app.theme;

import e2.t_2;

import animation.sheet.a3;

public abstract class ScrimTokens {

    public static final a3 Scrim = new a3(t_2.c, new f1.b_2(0.5f, 0.5f, 0.5f, 0.5f));

}
