/*
 * Function2 holding four composable bodies, one per shared singleton, selected by the arity field.
 * campaignTab and followingTab draw a row of a tinted tab icon and a label in tabLabelColor.
 * badgeButton renders a point preview from fixed sample data. menuSheet passes three remembered
 * no-op callbacks to y3_2.g. FollowingTabComposables and MainTabComposables wrap these singletons
 * in r1.c_2 instances, and each body first checks the skip condition on its second argument.
 */
package app.topbar;

import com.google.android.gms.internal.measurement.y3_2;

import composeutil.ComposeRememberUtils;

import connection.ConnectionUtil;

import e2.a0_2;

import animation.sheet.b3_2;
import animation.sheet.e1_2;
import animation.sheet.f6_2;

import h0.c2_2;
import h0.v1_2;
import h0.x1_2;

import app.text2.o0_2;

import app.state.o1_2;
import app.state.z2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import point.PointData;
import app.user.model.PointStage;
import point.RegistrationStatus;

import theme.AppColors;
import theme.AppTypography;
import theme.ThemeLocals;

import x1.t_2;

public final class MainTabContent implements Function2 {
    /**
     * Static singletons that hold nothing but their arity, so any caller can share them.
     */
    public static final MainTabContent campaignTab = new MainTabContent(0);
    public static final MainTabContent badgeButton = new MainTabContent(1);

    public static final MainTabContent followingTab = new MainTabContent(2);

    public static final MainTabContent menuSheet = new MainTabContent(3);

    /**
     * 0 is the campaign tab, 1 the badge preview, 2 the following tab, and any other value the
     * menu callbacks branch.
     */
    public final int arity;

    public MainTabContent(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (arity) {
            case 0:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    // As in every branch, when the low two bits of the second argument are 2 (for
                    // example 2 or 6) and composer.C() is true, only composer.T() runs.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        x1.i_2 centerVertically = x1.c_2.V;
                        // The row's measure policy, locals, key hash and materialized modifier are
                        // passed on in this order after d0 and the k or n0 choice, and
                        // composer.p(true) follows the label.
                        x1_2 rowPolicy = v1_2.a(h0.l.a, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        o1_2 locals = composer.l();
                        x1.q_2 modifier = x1.q_2.d;
                        t_2 materialized = x1.a_2.c(composer, modifier);
                        x2.f_2 nodeFactory = x2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        j1.j_2.F(composer, rowPolicy, x2.g_2.g);
                        j1.j_2.F(composer, locals, x2.g_2.f);
                        j1.j_2.x(composer, keyHash, x2.g_2.j);
                        j1.j_2.B(composer, x2.g_2.k);
                        j1.j_2.F(composer, materialized, x2.g_2.d);
                        // Icon and label resources are the campaign ones; the following branch
                        // repeats this layout with its own resources.
                        k2.f_2 icon = ConnectionUtil.loadPainter(com.ixvano.android.dmenunews.R.drawable.ic_main_tab_campaign_selected,
                                6, composer);
                        z2 colorsLocal = ThemeLocals.LocalColors;
                        // Icon tint and label color read the same LocalColors value via
                        // composer.j, so they change together with the provided AppColors.
                        long iconColor = ((AppColors) composer.j(colorsLocal)).tabIconTint();
                        e1_2.b(icon, null, c2_2.n(modifier, 32), iconColor, composer, 432, 0);
                        String label = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.main_tab_campaign,
                                composer);
                        o0_2 articleRegularSubtitle18 = ((AppTypography) composer.j(ThemeLocals.LocalTypography)).articleRegularSubtitle18;
                        long labelColor = ((AppColors) composer.j(colorsLocal)).tabLabelColor();
                        // The label gets h0.f_2.C(modifier, 5, ...) as its modifier and
                        // articleRegularSubtitle18 as its style; the remaining numeric arguments
                        // are identical in both tab branches.
                        f6_2.b(label, h0.f_2.C(modifier, 5, 0.0F, 0.0F, 0.0F, 14), labelColor, 0L, null, 0L, null, null, 0L, 2, false, 1,
                                0, null, articleRegularSubtitle18, composer, 48, 24960, 110584);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Fixed sample data, read from no state, so this branch always shows the
                        // same stage, registration status and value.
                        PointData preview = new PointData("474", PointStage.STAGE_3, RegistrationStatus.NOT_REGISTERED, 2.25F);
                        composer.Z(2003843572);
                        Object remembered = composer.N();
                        // The b3_2(29) callback is created and passed to k0 only when composer.N()
                        // returns the j1.n_2.a sentinel; otherwise the object N returned is used
                        // as is.
                        if (remembered == j1.n_2.a) {
                            remembered = new b3_2(29);
                            composer.k0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        com.bumptech.glide.f_2.b(preview, onClick, null, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        x1.i_2 centerVertically = x1.c_2.V;
                        x1_2 rowPolicy = v1_2.a(h0.l.a, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        o1_2 locals = composer.l();
                        x1.q_2 modifier = x1.q_2.d;
                        t_2 materialized = x1.a_2.c(composer, modifier);
                        x2.f_2 nodeFactory = x2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        j1.j_2.F(composer, rowPolicy, x2.g_2.g);
                        j1.j_2.F(composer, locals, x2.g_2.f);
                        j1.j_2.x(composer, keyHash, x2.g_2.j);
                        j1.j_2.B(composer, x2.g_2.k);
                        j1.j_2.F(composer, materialized, x2.g_2.d);
                        k2.f_2 icon = ConnectionUtil.loadPainter(com.ixvano.android.dmenunews.R.drawable.ic_main_tab_following_selected,
                                6, composer);
                        z2 colorsLocal = ThemeLocals.LocalColors;
                        long iconColor = ((AppColors) composer.j(colorsLocal)).tabIconTint();
                        // Unlike the campaign branch, the icon modifier first goes through
                        // b0.n_2.g with e2.t_2.f and a0_2.b before c2_2.n(..., 32).
                        e1_2.b(icon, null, c2_2.n(b0.n_2.g(modifier, e2.t_2.f, a0_2.b), 32), iconColor, composer, 432, 0);
                        String label = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.main_tab_following,
                                composer);
                        o0_2 articleRegularSubtitle18 = ((AppTypography) composer.j(ThemeLocals.LocalTypography)).articleRegularSubtitle18;
                        long labelColor = ((AppColors) composer.j(colorsLocal)).tabLabelColor();
                        f6_2.b(label, h0.f_2.C(modifier, 5, 0.0F, 0.0F, 0.0F, 14), labelColor, 0L, null, 0L, null, null, 0L, 2, false, 1,
                                0, null, articleRegularSubtitle18, composer, 48, 24960, 110584);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        composer.Z(-1354586989);
                        // Each of the three slots is compared with the same j1.n_2.a sentinel and
                        // filled with a new DefaultsProvider only on a match. Arities 0, 1 and 2
                        // all return Unit.INSTANCE, so the three callbacks do nothing when
                        // invoked.
                        Object first = composer.N();
                        j1.g_2 empty = j1.n_2.a;
                        if (first == empty) {
                            first = new DefaultsProvider(0);
                            composer.k0(first);
                        }
                        Function0 firstAction = (Function0) first;
                        // ComposeRememberUtils.replaceGroup takes the next key and the composer
                        // and returns the value that is then compared with the sentinel, once per
                        // remaining slot.
                        Object second = ComposeRememberUtils.replaceGroup(-1354589869, composer, false);
                        if (second == empty) {
                            second = new DefaultsProvider(1);
                            composer.k0(second);
                        }
                        Function0 secondAction = (Function0) second;
                        Object third = ComposeRememberUtils.replaceGroup(-1354588429, composer, false);
                        if (third == empty) {
                            third = new DefaultsProvider(2);
                            composer.k0(third);
                        }
                        Function0 thirdAction = (Function0) third;
                        composer.p(false);
                        // ComposableWrapper's arity 0 branch calls the same y3_2.g with three
                        // callbacks, an enabled flag and a modifier; here enabled is false and the
                        // modifier is null.
                        y3_2.g(firstAction, secondAction, thirdAction, false, null, composer, 3510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
