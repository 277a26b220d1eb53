/*
 * Two composable lambdas in one Function2 class, chosen by iconType. A value of 0 (closeIcon)
 * builds a close ImageVector on first use and keeps it in fh.b_2.i for later calls, and any other
 * value (arrowRightIcon) loads the ic_about_arrow_right drawable. Both branches read ThemeColors
 * from ThemeHost.localColors and pass its iconColor with the icon to e1_2.b, unless the skip test
 * sends the call to T() instead.
 */
package app.news.ui;

import app.theme.ThemeColors;
import app.theme.ThemeHost;

import e2.SolidColor;

import animation.sheet.e1_2;

import java.util.ArrayList;

import k2.ImageVector;
import k2.h0_2;

import kotlin.Unit;
import kotlin.collections.k0_2;
import kotlin.jvm.functions.Function2;

public final class IconComposables implements Function2 {
    public static final IconComposables closeIcon = new IconComposables(0);
    public static final IconComposables arrowRightIcon = new IconComposables(1);

    /**
     * 0 selects the close icon, and every other value falls to the arrow branch.
     */
    public final int iconType;

    public IconComposables(int i) {
        this.iconType = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.iconType) {
            case 0: {
                j1.s_2 composer = (j1.s_2) obj;
                // Nothing changed and skipping is allowed: reuse the previous output
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    ImageVector icon = fh.b_2.i;
                    // The icon is built only while the cached field is null, so later calls reuse
                    // the stored ImageVector.
                    if (icon == null) {
                        k2.e_2 builder = new k2.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        k0_2 emptyPath = h0_2.a;
                        SolidColor fill = new SolidColor(e2.t_2.b);
                        ic.c_2 pathBuilder = new ic.c_2(1, (byte) 0);
                        ArrayList nodes = pathBuilder.b;
                        // The twelve points, all within 5 to 19 on both axes, outline a cross
                        // centred on (12, 12).
                        pathBuilder.g(19.0f, 6.41f);
                        pathBuilder.f(17.59f, 5.0f);
                        pathBuilder.f(12.0f, 10.59f);
                        pathBuilder.f(6.41f, 5.0f);
                        pathBuilder.f(5.0f, 6.41f);
                        pathBuilder.f(10.59f, 12.0f);
                        pathBuilder.f(5.0f, 17.59f);
                        pathBuilder.f(6.41f, 19.0f);
                        pathBuilder.f(12.0f, 13.41f);
                        pathBuilder.f(17.59f, 19.0f);
                        pathBuilder.f(19.0f, 17.59f);
                        pathBuilder.f(13.41f, 12.0f);
                        nodes.add(k2.j_2.c);
                        k2.e_2.a(builder, nodes, fill);
                        icon = builder.b();
                        // Storing the result here is what lets the next composition skip the
                        // builder.
                        fh.b_2.i = icon;
                    }
                    e1_2.b(icon, null, null, ((ThemeColors) composer.j(ThemeHost.localColors)).iconColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                j1.s_2 composer = (j1.s_2) obj;
                // Same skip test as the close icon: with obj2 = 6, 6 & 3 = 2 and C() decides,
                // while obj2 = 3 always reaches e1_2.b.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    e1_2.b(b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_about_arrow_right, 6, composer), null,
                            null, ((ThemeColors) composer.j(ThemeHost.localColors)).iconColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
