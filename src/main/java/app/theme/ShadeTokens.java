/*
 * Same shape as ScrimTokens, but from t_2.b and four 0.3f values.
 */
package app.theme;

import e2.t_2;

import animation.sheet.a3;

public abstract class ShadeTokens {

    public static final a3 Shade = new a3(t_2.b, new f1.b_2(0.3f, 0.3f, 0.3f, 0.3f));

}
