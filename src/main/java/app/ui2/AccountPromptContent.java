/*
 * Builds one of two centered dialog layouts as a two-argument content function, chosen by the kind
 * that each constructor sets. One is a follow suggestion with a pair of follow buttons and a
 * secondary button; the other is a login suggestion with a login button and a text link. Both
 * branches open three nested layouts in the same order and fill the innermost column with a title,
 * a message and buttons. Every click handler is wrapped in an action object that also receives the
 * AnalyticsService. Each handler is built only when its change checks report true or composer.N()
 * yields the j1.n_2.a marker; otherwise it is taken from composer.N().
 */
package app.ui2;

import actions.AnalyticsEventAction;

import app.analytics2.AnalyticsService;

import app.buttons.TextLinkButtonKt;

import app.compose.NodeHelpers;

import app.login.LoginButtonKt;

import app.loginprompt.LoginPromptSingletons;

import app.support.AppUtils;

import app.tabs3.SecondaryButtonStyle;
import app.tabs3.TextLinkButtonStyle;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeHost;

import app.tutorial.LoginPromptAction;

import com.google.android.gms.internal.measurement.o3_2;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import animation.sheet.f6_2;

import h0.c2_2;

import app.text2.o0_2;

import app.state.o1_2;
import app.state.z2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.layout.q0_2;

/**
 * Instances are immutable, and kind fixes which branch invoke runs. payload holds a Function0 for
 * kind 0 but a ScreenName for kind 1, so each branch casts it back to the type its constructor
 * stored.
 */
public final class AccountPromptContent implements Function2 {
    public final int kind;
    /**
     * Dialog background color, passed to the background modifier together with shape e2.a0_2.b.
     */
    public final long color;
    public final AnalyticsService state;
    public final Object payload;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * Follow variant with kind 0. onDismiss is kept in payload and feeds only the second follow
     * handler, while onSecondary goes into all three handlers of this branch.
     */
    public AccountPromptContent(long color, AnalyticsService analyticsService, Function0 onPrimary, Function0 onSecondary, Function0 onDismiss) {
        this.kind = 0;
        this.color = color;
        this.state = analyticsService;
        this.payload = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    /**
     * Login variant with kind 1. The ScreenName kept in payload is handed, along with the
     * AnalyticsService, to both LoginPromptAction handlers.
     */
    public AccountPromptContent(long color, AnalyticsService analyticsService, ScreenName screenName, Function0 onPrimary, Function0 onSecondary) {
        this.kind = 1;
        this.color = color;
        this.state = analyticsService;
        this.payload = screenName;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                j1.s_2 composer = (j1.s_2) o;
                // Content is built unless the low two bits of o1 equal 2 and composer.C() returns
                // true. For example, o1 = 2 with C() true goes to composer.T(), while o1 = 3 or o1
                // = 0 builds regardless of C().
                if ((((Number) o1).intValue() & 3) != 2 || !composer.C()) {
                    h0.f0_2 fillSize = c2_2.c;
                    Function0 function0 = (Function0) payload;
                    x1.j_2 alignment = x1.c_2.d;
                    // Outer box covering the whole screen
                    q0_2 boxPolicy = h0.r_2.d(alignment, false);
                    // Key hash, locals and modifier are read before composer.d0() and written
                    // afterwards through setPolicy, setLocals, setKeyHash and setModifier. The
                    // inner box and the column repeat this sequence with their own values.
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    x1.t_2 boxModifier = x1.a_2.c(composer, fillSize);
                    x2.f_2 factory = x2.g_2.b;
                    // Each of the three nested layouts starts with composer.d0(), then calls
                    // either composer.k(factory) or composer.n0(), depending on composer.S.
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    x2.e_2 setPolicy = x2.g_2.g;
                    j1.j_2.F(composer, boxPolicy, setPolicy);
                    x2.e_2 setLocals = x2.g_2.f;
                    j1.j_2.F(composer, locals, setLocals);
                    // The boxed key hash goes through j1.j_2.x with setKeyHash, then applyKeyHash
                    // runs. The inner box and the column pass the same pair to
                    // NodeHelpers.applyKeyHash.
                    Integer keyHashValue = keyHash;
                    x2.e_2 setKeyHash = x2.g_2.j;
                    j1.j_2.x(composer, keyHashValue, setKeyHash);
                    x2.d_2 applyKeyHash = x2.g_2.k;
                    j1.j_2.B(composer, applyKeyHash);
                    x2.e_2 setModifier = x2.g_2.d;
                    j1.j_2.F(composer, boxModifier, setModifier);
                    x1.q_2 base = x1.q_2.d;
                    // Dialog box, at most 420 wide, centered in the outer box
                    x1.t_2 limitedWidth = c2_2.s(base, 0.0F, 420, 1);
                    x1.j_2 center = x1.c_2.w;
                    x1.t_2 alignedModifier = h0.u_2.a.a(limitedWidth, center);
                    q0_2 innerPolicy = h0.r_2.d(alignment, false);
                    int innerKeyHash = Long.hashCode(composer.T);
                    o1_2 innerLocals = composer.l();
                    x1.t_2 innerModifier = x1.a_2.c(composer, alignedModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, innerPolicy, setPolicy);
                    j1.j_2.F(composer, innerLocals, setLocals);
                    NodeHelpers.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    j1.j_2.F(composer, innerModifier, setModifier);
                    h0.f0_2 fillWidth = c2_2.a;
                    e2.k0_2 shape = e2.a0_2.b;
                    // The background fills the width with the constructor's color and shape, and
                    // the 20 and 24 padding modifier is built on top of that background modifier.
                    x1.t_2 background = b0.n_2.g(fillWidth, color, shape);
                    float spacing = 24;
                    x1.t_2 paddedModifier = h0.f_2.z(background, 20, spacing);
                    x1.h_2 horizontal = x1.c_2.Y;
                    // Column holding title, message and buttons
                    h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, horizontal, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.T);
                    o1_2 columnLocals = composer.l();
                    x1.t_2 columnModifier = x1.a_2.c(composer, paddedModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, columnPolicy, setPolicy);
                    j1.j_2.F(composer, columnLocals, setLocals);
                    NodeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    j1.j_2.F(composer, columnModifier, setModifier);
                    // Title and message both use textPrimary from LocalColors and the t3.k_2(3)
                    // argument; only the typography slot differs, dialogTitle versus dialogBody.
                    String title = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.follow_first_dialog_title,
                            composer);
                    z2 typographyLocal = ThemeHost.LocalTypography;
                    o0_2 titleStyle = ((AppTypography) composer.j(typographyLocal)).dialogTitle;
                    z2 colorsLocal = ThemeHost.LocalColors;
                    f6_2.b(title, null, ((AppColors) composer.j(colorsLocal)).textPrimary(), 0L, null, 0L, null, new t3.k_2(3), 0L, 0, false, 0, 0,
                            null, titleStyle, composer, 0, 0, 130042);
                    // Vertical gaps in this branch are 24 after the title, 12 after the message
                    // and 24 before the secondary button.
                    h0.f_2.e(composer, c2_2.e(base, spacing));
                    String message = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.follow_info_suggestion,
                            composer);
                    o0_2 messageStyle = ((AppTypography) composer.j(typographyLocal)).dialogBody;
                    f6_2.b(message, null, ((AppColors) composer.j(colorsLocal)).textPrimary(), 0L, null, 0L, null, new t3.k_2(3), 0L, 0, false, 0, 0,
                            null, messageStyle, composer, 0, 0, 130042);
                    h0.f_2.e(composer, c2_2.e(base, 12));
                    // composer.Z with a fixed key and composer.p(false) below bracket the two
                    // follow handlers, and p(false) comes before the follow buttons are emitted.
                    composer.Z(1434343443);
                    AnalyticsService analytics = this.state;
                    // The checks are joined with the non-short-circuit | operator, so composer.h
                    // and composer.f run for every captured value on each pass.
                    boolean changed = composer.h(analytics);
                    Function0 onPrimary = this.onPrimary;
                    boolean changedPrimary = changed | composer.f(onPrimary);
                    Function0 onSecondary = this.onSecondary;
                    boolean changedAll = changedPrimary | composer.f(onSecondary);
                    Object remembered = composer.N();
                    j1.g_2 empty = j1.n_2.a;
                    // A new handler is made when any check is true or composer.N() returned the
                    // j1.n_2.a marker. For example, with analytics, onPrimary and onSecondary all
                    // reporting no change and a stored object present, that stored
                    // FollowPromptAction is used.
                    if (changedAll || remembered == empty) {
                        remembered = new FollowPromptAction(0, analytics, onPrimary, onSecondary);
                        composer.k0(remembered);
                    }
                    Function0 primaryClick = (Function0) remembered;
                    // The second follow handler depends on analytics, the onDismiss callback held
                    // in function0 and onSecondary. The boolean from NodeHelpers.restartGroup is
                    // ORed in, so it alone can force a new FollowPromptAction.
                    boolean changedSecond = NodeHelpers.restartGroup(composer, false, 1434364842, analytics) | composer.f(function0) | composer.f(onSecondary);
                    Object rememberedSecond = composer.N();
                    if (changedSecond || rememberedSecond == empty) {
                        rememberedSecond = new FollowPromptAction(1, analytics, function0, onSecondary);
                        composer.k0(rememberedSecond);
                    }
                    Function0 secondClick = (Function0) rememberedSecond;
                    composer.p(false);
                    // Both follow handlers go into one call, the one built with kind 0 first.
                    com.bumptech.glide.e_2.g(primaryClick, secondClick, null, 0, composer, 0, 12);
                    h0.f_2.e(composer, c2_2.e(base, spacing));
                    // The secondary button's style is fetched before its own handler block, keyed
                    // 1434391393, begins.
                    SecondaryButtonStyle buttonStyle = AppUtils.rememberSecondaryButtonStyle(composer);
                    composer.Z(1434391393);
                    boolean changedClose = composer.h(analytics) | composer.f(onSecondary);
                    Object rememberedClose = composer.N();
                    if (changedClose || rememberedClose == empty) {
                        // The secondary button runs onSecondary through AnalyticsEventAction,
                        // which is rebuilt only when analytics or onSecondary reports a change or
                        // no stored object exists.
                        rememberedClose = new AnalyticsEventAction(analytics, onSecondary, 1);
                        composer.k0(rememberedClose);
                    }
                    Function0 closeClick = (Function0) rememberedClose;
                    composer.p(false);
                    AppUtils.SecondaryButton(closeClick, buttonStyle, fillWidth, false, FollowPromptSingletons.secondaryButtonContent, composer, 24960);
                    // Called once after all column content, with one true flag for each of the
                    // three layouts opened in this branch.
                    o3_2.q(composer, true, true, true);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            // Login branch: its layout steps match case 0, but it uses different strings, gaps and
            // buttons.
            default: {
                j1.s_2 composer = (j1.s_2) o;
                if ((((Number) o1).intValue() & 3) != 2 || !composer.C()) {
                    h0.f0_2 fillSize = c2_2.c;
                    // This cast only succeeds for objects made by the ScreenName constructor; kind
                    // 0 never reaches this branch.
                    ScreenName screenName = (ScreenName) payload;
                    x1.j_2 alignment = x1.c_2.d;
                    // Outer box covering the whole screen
                    q0_2 boxPolicy = h0.r_2.d(alignment, false);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    x1.t_2 boxModifier = x1.a_2.c(composer, fillSize);
                    x2.f_2 factory = x2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    x2.e_2 setPolicy = x2.g_2.g;
                    j1.j_2.F(composer, boxPolicy, setPolicy);
                    x2.e_2 setLocals = x2.g_2.f;
                    j1.j_2.F(composer, locals, setLocals);
                    Integer keyHashValue = keyHash;
                    x2.e_2 setKeyHash = x2.g_2.j;
                    j1.j_2.x(composer, keyHashValue, setKeyHash);
                    x2.d_2 applyKeyHash = x2.g_2.k;
                    j1.j_2.B(composer, applyKeyHash);
                    x2.e_2 setModifier = x2.g_2.d;
                    j1.j_2.F(composer, boxModifier, setModifier);
                    x1.q_2 base = x1.q_2.d;
                    // Dialog box, at most 420 wide, centered in the outer box
                    x1.t_2 limitedWidth = c2_2.s(base, 0.0F, 420, 1);
                    x1.j_2 center = x1.c_2.w;
                    x1.t_2 alignedModifier = h0.u_2.a.a(limitedWidth, center);
                    q0_2 innerPolicy = h0.r_2.d(alignment, false);
                    int innerKeyHash = Long.hashCode(composer.T);
                    o1_2 innerLocals = composer.l();
                    x1.t_2 innerModifier = x1.a_2.c(composer, alignedModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, innerPolicy, setPolicy);
                    j1.j_2.F(composer, innerLocals, setLocals);
                    NodeHelpers.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    j1.j_2.F(composer, innerModifier, setModifier);
                    h0.f0_2 fillWidth = c2_2.a;
                    e2.k0_2 shape = e2.a0_2.b;
                    x1.t_2 background = b0.n_2.g(fillWidth, color, shape);
                    float spacing = 24;
                    x1.t_2 paddedModifier = h0.f_2.z(background, 20, spacing);
                    x1.h_2 horizontal = x1.c_2.Y;
                    // Column holding title, message and buttons
                    h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, horizontal, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.T);
                    o1_2 columnLocals = composer.l();
                    x1.t_2 columnModifier = x1.a_2.c(composer, paddedModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, columnPolicy, setPolicy);
                    j1.j_2.F(composer, columnLocals, setLocals);
                    NodeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    j1.j_2.F(composer, columnModifier, setModifier);
                    // Title and message use the same colors, t3.k_2(3) argument and typography
                    // slots as the follow branch, but different string resources.
                    String title = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.tutorial_login_title,
                            composer);
                    z2 typographyLocal = ThemeHost.LocalTypography;
                    o0_2 titleStyle = ((AppTypography) composer.j(typographyLocal)).dialogTitle;
                    z2 colorsLocal = ThemeHost.LocalColors;
                    f6_2.b(title, null, ((AppColors) composer.j(colorsLocal)).textPrimary(), 0L, null, 0L, null, new t3.k_2(3), 0L, 0, false, 0, 0,
                            null, titleStyle, composer, 0, 0, 130042);
                    // Gaps here are 8 after the title, 24 after the message and 12 between the
                    // login button and the text link.
                    h0.f_2.e(composer, c2_2.e(base, 8));
                    String message = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.dacconunt_login_dialog_text,
                            composer);
                    o0_2 messageStyle = ((AppTypography) composer.j(typographyLocal)).dialogBody;
                    f6_2.b(message, null, ((AppColors) composer.j(colorsLocal)).textPrimary(), 0L, null, 0L, null, new t3.k_2(3), 0L, 0, false, 0, 0,
                            null, messageStyle, composer, 0, 0, 130042);
                    h0.f_2.e(composer, c2_2.e(base, spacing));
                    composer.Z(861523173);
                    AnalyticsService analytics = this.state;
                    // Both login handlers check analytics and screenName with composer.h and the
                    // callback with composer.f, so a different ScreenName alone produces a new
                    // LoginPromptAction.
                    boolean changed = composer.h(analytics) | composer.h(screenName);
                    Function0 onPrimary = this.onPrimary;
                    boolean changedAll = changed | composer.f(onPrimary);
                    Object remembered = composer.N();
                    j1.g_2 empty = j1.n_2.a;
                    if (changedAll || remembered == empty) {
                        // The last argument is 5 for the login button and 6 for the text link
                        // handler.
                        remembered = new LoginPromptAction(analytics, screenName, onPrimary, 5);
                        composer.k0(remembered);
                    }
                    Function0 loginClick = (Function0) remembered;
                    composer.p(false);
                    // LoginButton receives the handler as its third argument.
                    LoginButtonKt.LoginButton(0, composer, loginClick, null);
                    h0.f_2.e(composer, c2_2.e(base, 12));
                    TextLinkButtonStyle linkStyle = TextLinkButtonKt.rememberTextLinkButtonStyle(composer);
                    composer.Z(861548597);
                    boolean changedLink = composer.h(analytics) | composer.h(screenName);
                    Function0 onSecondary = this.onSecondary;
                    boolean changedLinkAll = changedLink | composer.f(onSecondary);
                    Object rememberedLink = composer.N();
                    if (changedLinkAll || rememberedLink == empty) {
                        rememberedLink = new LoginPromptAction(analytics, screenName, onSecondary, 6);
                        composer.k0(rememberedLink);
                    }
                    Function0 linkClick = (Function0) rememberedLink;
                    composer.p(false);
                    // The text link's label comes from LoginPromptSingletons.textButtonContent,
                    // and onSecondary reaches it only through linkClick.
                    TextLinkButtonKt.TextLinkButton(linkClick, null, true, linkStyle, LoginPromptSingletons.textButtonContent, composer, 24960, 2);
                    o3_2.q(composer, true, true, true);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
