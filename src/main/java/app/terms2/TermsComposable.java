/*
 * Draws one of two bodies, chosen by kind, which the constructor fixes at 0 or 1. With kind 0,
 * invoke nests a header node that passes selectedIndex to renderSizedIcon above a box whose inner
 * node holds a link button and the accept button, each click going through an AnalyticsEventAction
 * built from a Function0 and the AnalyticsService. With kind 1, it lays out one row with a
 * clickable node per String label in the AnalyticsRequest, styled by whether its position equals
 * selectedIndex; a click hands that position to the stored Function1. The shared fields hold
 * different types per kind, so each cast in invoke assumes its kind.
 */
package app.terms2;

import actions.AnalyticsEventAction;
import app.analytics2.AnalyticsService;
import app.buttons.CoroutineUtils;
import app.compose.timeline.TimelineHelpers;
import app.links.SerialDescriptors;
import app.requests.AnalyticsRequest;
import app.tabs3.IntCallbackAction;
import app.tabs3.TextFieldPredicate;
import app.tabs3.TextLinkButtonStyle;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeHost;
import app.ui3.TermsLambda;
import app.util.FloatUtilsKt;
import e2.a0_2;
import animation.sheet.f6_2;
import animation.sheet.q_2;
import animation.sheet.r_2;
import h0.c2_2;
import h0.f0_2;
import h0.l;
import h0.v1_2;
import h0.v_2;
import h0.w_2;
import h0.x1_2;
import h0.x_2;
import app.text2.o0_2;
import app.state.n_2;
import app.state.o1_2;
import app.state.s_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.layout.q0_2;
import x1.t_2;

public final class TermsComposable implements Function2 {
    /**
     * Set to 0 by the constructor taking an int first and to 1 by the one taking an
     * AnalyticsRequest; invoke sends every value other than 0 to the row body.
     */
    public final int kind;
    /**
     * Kind 1 compares it with each label's position, so a negative value or one past the last
     * label highlights no tab.
     */
    public final int selectedIndex;
    /**
     * Holds the link button's Function0 for kind 0 and the iterable AnalyticsRequest of tab labels
     * for kind 1.
     */
    public final Object primaryAction;
    /**
     * Holds the AnalyticsService for kind 0 and, for kind 1, the Function1 that receives a clicked
     * tab's position.
     */
    public final Object scope;
    /**
     * Holds the accept button's Function0 for kind 0 and, for kind 1, the o0.e_2 passed to
     * b2.g_2.b for every tab.
     */
    public final Object onAccept;

    public TermsComposable(int selectedIndex, AnalyticsService scope, Function0 primaryAction, Function0 onAccept) {
        this.kind = 0;
        this.selectedIndex = selectedIndex;
        this.primaryAction = primaryAction;
        this.scope = scope;
        this.onAccept = onAccept;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                s_2 composer = (s_2) obj;
                // Skip when the composer reports nothing to recompose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    x1.h_2 centerHorizontally = x1.c_2.Y;
                    f0_2 fillSize = c2_2.c;
                    composer.Z(709205081);
                    // Nothing but the n_2.a marker triggers a rebuild here: a new TermsLambda is
                    // made and passed to k0 only when N() returns that marker, unlike the button
                    // actions below.
                    Object remembered = composer.N();
                    j1.g_2 empty = n_2.a;
                    if (remembered == empty) {
                        remembered = new TermsLambda(6);
                        composer.k0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer.p(false);
                    t_2 modifier = f3.n_2.a(fillSize, false, function1);
                    Function0 function0 = (Function0) primaryAction;
                    AnalyticsService analyticsService = (AnalyticsService) scope;
                    Function0 function02 = (Function0) onAccept;
                    h0.g_2 arrangement = l.c;
                    w_2 columnPolicy = v_2.a(arrangement, centerHorizontally, composer, 48);
                    // Long.hashCode folds composer.T into an int by XOR of its two halves; for T =
                    // 0x100000002 the key is 1 ^ 2 = 3. Every node below repeats this before its
                    // own d0.
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    t_2 materialized = x1.a_2.c(composer, modifier);
                    x2.h_2.M.getClass();
                    x2.f_2 constructor = x2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    x2.e_2 measurePolicySetter = x2.g_2.g;
                    // Policy, locals, key hash and modifier are applied in this order for every
                    // node; later nodes hand the key hash to FloatUtilsKt.updateKeyHash with the
                    // same keyHashSetter and keyHashApplier that x and B use here.
                    j1.j_2.F(composer, columnPolicy, measurePolicySetter);
                    x2.e_2 localsSetter = x2.g_2.f;
                    j1.j_2.F(composer, locals, localsSetter);
                    Integer valueOf = Integer.valueOf(keyHash);
                    x2.e_2 keyHashSetter = x2.g_2.j;
                    j1.j_2.x(composer, valueOf, keyHashSetter);
                    x2.d_2 keyHashApplier = x2.g_2.k;
                    j1.j_2.B(composer, keyHashApplier);
                    x2.e_2 modifierSetter = x2.g_2.d;
                    j1.j_2.F(composer, materialized, modifierSetter);
                    f0_2 fillWidth = c2_2.a;
                    // The header node's modifier joins x_2.a(fillWidth) with field n of the q_2
                    // read through composer.j(r_2.a), plus a0_2.b.
                    t_2 background = b0.n_2.g(x_2.a(fillWidth), ((q_2) composer.j(r_2.a)).n, a0_2.b);
                    w_2 headerPolicy = v_2.a(arrangement, centerHorizontally, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.T);
                    o1_2 headerLocals = composer.l();
                    t_2 headerModifier = x1.a_2.c(composer, background);
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, headerPolicy, measurePolicySetter);
                    j1.j_2.F(composer, headerLocals, localsSetter);
                    FloatUtilsKt.updateKeyHash(headerKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    j1.j_2.F(composer, headerModifier, modifierSetter);
                    // In this kind, selectedIndex is passed straight to TimelineHelpers.renderSizedIcon with
                    // an empty string. It is not used as a selection here.
                    TimelineHelpers.renderSizedIcon(selectedIndex, "", fillWidth, 0.0f, v2.h_2.a, composer, 25008, 8);
                    // Closes the header node, so the box built next is its sibling inside the
                    // outermost node, not its child.
                    composer.p(true);
                    q0_2 boxPolicy = h0.r_2.d(x1.c_2.d, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    o1_2 boxLocals = composer.l();
                    x1.q_2 baseModifier = x1.q_2.d;
                    t_2 boxModifier = x1.a_2.c(composer, baseModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, boxPolicy, measurePolicySetter);
                    j1.j_2.F(composer, boxLocals, localsSetter);
                    FloatUtilsKt.updateKeyHash(boxKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    j1.j_2.F(composer, boxModifier, modifierSetter);
                    w_2 buttonsPolicy = v_2.a(arrangement, centerHorizontally, composer, 48);
                    int buttonsKeyHash = Long.hashCode(composer.T);
                    o1_2 buttonsLocals = composer.l();
                    t_2 buttonsModifier = x1.a_2.c(composer, baseModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, buttonsPolicy, measurePolicySetter);
                    j1.j_2.F(composer, buttonsLocals, localsSetter);
                    FloatUtilsKt.updateKeyHash(buttonsKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    j1.j_2.F(composer, buttonsModifier, modifierSetter);
                    TextLinkButtonStyle linkStyle = SerialDescriptors.linkStyle(composer);
                    t_2 linkModifier = c2_2.u(c2_2.s(baseModifier, 0.0f, 480.0f, 1), null, 3);
                    composer.Z(2079362854);
                    // The bitwise | calls both f and h even when the first returns true; the
                    // action is rebuilt when either returns true or N() gives the n_2.a marker.
                    boolean changed = composer.f(function0) | composer.h(analyticsService);
                    Object remembered2 = composer.N();
                    if (changed || remembered2 == empty) {
                        // Apart from the wrapped Function0, the trailing 4 here versus 5 for the
                        // accept button is the only difference between the two actions.
                        remembered2 = new AnalyticsEventAction(function0, analyticsService, 4);
                        composer.k0(remembered2);
                    }
                    Function0 function03 = (Function0) remembered2;
                    composer.p(false);
                    SerialDescriptors.linkButton(function03, linkModifier, false, linkStyle, TermsLambdas.linkButtonContent, composer, 24624, 4);
                    h0.f_2.e(composer, c2_2.e(baseModifier, 4));
                    TextFieldPredicate buttonStyle = CoroutineUtils.buttonStyle(composer);
                    // Starts from the same c2_2.s call as the link button, adds
                    // h0.q0_2(centerHorizontally) and fillWidth, applies h0.f_2.C with 24.0f,
                    // 0.0f, 24.0f, 0.0f, then y2.f0_2.t with the string termsAcceptButton.
                    t_2 acceptModifier = y2.f0_2.t(h0.f_2.C(c2_2.s(baseModifier, 0.0f, 480.0f, 1).c(new h0.q0_2(centerHorizontally)).c(fillWidth), 24.0f, 0.0f, 24.0f, 0.0f, 10), "termsAcceptButton");
                    composer.Z(2079406636);
                    boolean changed2 = composer.f(function02) | composer.h(analyticsService);
                    Object remembered3 = composer.N();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new AnalyticsEventAction(function02, analyticsService, 5);
                        composer.k0(remembered3);
                    }
                    Function0 function04 = (Function0) remembered3;
                    composer.p(false);
                    // onAccept reaches CoroutineUtils.button only inside the remembered
                    // AnalyticsEventAction, so this body never calls it directly.
                    CoroutineUtils.button(function04, acceptModifier, buttonStyle, null, false, TermsLambdas.acceptButtonContent, composer, 196608, 24);
                    h0.f_2.e(composer, c2_2.e(baseModifier, 32));
                    // These three p(true) calls close the buttons node, the box and the outermost
                    // node in that order; each pairs with one earlier d0, and the order must
                    // mirror the nesting.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer2 = (s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    // The row pads x1.q_2.d by 5.0f through h0.f_2.y and takes its policy from
                    // v1_2.a with l.a and centerVertically instead of the v_2.a policy kind 0
                    // uses.
                    t_2 padded = h0.f_2.y(x1.q_2.d, 5.0f);
                    x1.i_2 centerVertically = x1.c_2.V;
                    // Elements are cast to String inside the loop, so any other element type
                    // throws ClassCastException.
                    Iterable iterable = (AnalyticsRequest) primaryAction;
                    o0.e_2 shape = (o0.e_2) onAccept;
                    Function1 function12 = (Function1) scope;
                    x1_2 rowPolicy = v1_2.a(l.a, centerVertically, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.T);
                    o1_2 rowLocals = composer2.l();
                    t_2 rowModifier = x1.a_2.c(composer2, padded);
                    x2.h_2.M.getClass();
                    x2.f_2 rowConstructor = x2.g_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(rowConstructor);
                    } else {
                        composer2.n0();
                    }
                    j1.j_2.F(composer2, rowPolicy, x2.g_2.g);
                    j1.j_2.F(composer2, rowLocals, x2.g_2.f);
                    j1.j_2.x(composer2, Integer.valueOf(rowKeyHash), x2.g_2.j);
                    j1.j_2.B(composer2, x2.g_2.k);
                    j1.j_2.F(composer2, rowModifier, x2.g_2.d);
                    // This Z call is matched by the p(false) right after the loop, and each tab's
                    // own Z and p(false) pairs fall between them.
                    composer2.Z(-974917552);
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // index turns negative only after wrapping past Integer.MAX_VALUE, so an
                        // over-long iterable ends in throwIndexOverflow, which throws
                        // ArithmeticException before the throw null is reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) item;
                        // For labels A, B, C with selectedIndex 1, only B is selected: it gets
                        // selectedBackground, the unchanged label style and selectedContent, while
                        // A and C get e2.t_2.f, the modified style and unselectedContent.
                        boolean selected = index == selectedIndex;
                        t_2 clipped = b2.g_2.b(x1.q_2.d, shape);
                        composer2.Z(-974910811);
                        long backgroundColor = selected ? ((AppColors) composer2.j(ThemeHost.LocalColors)).selectedBackground() : e2.t_2.f;
                        composer2.p(false);
                        t_2 tabBackground = b0.n_2.g(clipped, backgroundColor, a0_2.b);
                        composer2.Z(1454174179);
                        Object remembered4 = composer2.N();
                        j1.g_2 empty2 = n_2.a;
                        if (remembered4 == empty2) {
                            remembered4 = FloatUtilsKt.createInteractionSource(composer2);
                        }
                        f0.k_2 interactionSource = (f0.k_2) remembered4;
                        composer2.p(false);
                        composer2.Z(1454177807);
                        // The IntCallbackAction captures this tab's index and is rebuilt when f on
                        // the Function1 or d on index returns true, or on the n_2.a marker; the
                        // bitwise | runs both checks.
                        boolean changed3 = composer2.f(function12) | composer2.d(index);
                        Object remembered5 = composer2.N();
                        if (changed3 || remembered5 == empty2) {
                            remembered5 = new IntCallbackAction(function12, index, 0);
                            composer2.k0(remembered5);
                        }
                        Function0 function05 = (Function0) remembered5;
                        composer2.p(false);
                        t_2 tabModifier = h0.f_2.z(b0.n_2.k(tabBackground, interactionSource, null, false, null, function05, 28), 14, 6);
                        q0_2 tabPolicy = h0.r_2.d(x1.c_2.w, false);
                        int tabKeyHash = Long.hashCode(composer2.T);
                        o1_2 tabLocals = composer2.l();
                        t_2 tabMaterialized = x1.a_2.c(composer2, tabModifier);
                        x2.h_2.M.getClass();
                        x2.f_2 tabConstructor = x2.g_2.b;
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(tabConstructor);
                        } else {
                            composer2.n0();
                        }
                        j1.j_2.F(composer2, tabPolicy, x2.g_2.g);
                        j1.j_2.F(composer2, tabLocals, x2.g_2.f);
                        j1.j_2.x(composer2, Integer.valueOf(tabKeyHash), x2.g_2.j);
                        j1.j_2.B(composer2, x2.g_2.k);
                        j1.j_2.F(composer2, tabMaterialized, x2.g_2.d);
                        o0_2 textStyle;
                        // Style and color each sit in their own Z and p(false) pair with distinct
                        // keys per branch, so selected and unselected paths never share a Z key.
                        if (selected) {
                            composer2.Z(-126615157);
                            textStyle = ((AppTypography) composer2.j(ThemeHost.LocalTypography)).label;
                            composer2.p(false);
                        } else {
                            composer2.Z(-126514841);
                            // Unselected tabs use a copy of the label style made by o0_2.a with
                            // m3.k_2.R in one slot and 16777211 as the last argument; selected
                            // tabs use the label as is.
                            textStyle = o0_2.a(((AppTypography) composer2.j(ThemeHost.LocalTypography)).label, 0L, 0L, m3.k_2.R, null, 0L, 0L, null, null, 16777211);
                            composer2.p(false);
                        }
                        long textColor;
                        if (selected) {
                            composer2.Z(-126278218);
                            textColor = ((AppColors) composer2.j(ThemeHost.LocalColors)).selectedContent();
                            composer2.p(false);
                        } else {
                            composer2.Z(-126191821);
                            textColor = ((AppColors) composer2.j(ThemeHost.LocalColors)).unselectedContent();
                            composer2.p(false);
                        }
                        f6_2.b(label, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 131066);
                        composer2.p(true);
                        index = nextIndex;
                    }
                    composer2.p(false);
                    // Closes the row node; when the AnalyticsRequest yields no elements the loop
                    // never runs and the row is closed with no tabs inside.
                    composer2.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 1 row body; the stored types match the casts in invoke's default branch.
     */
    public TermsComposable(AnalyticsRequest primaryAction, int selectedIndex, o0.e_2 onAccept, Function1 scope) {
        this.kind = 1;
        this.primaryAction = primaryAction;
        this.selectedIndex = selectedIndex;
        this.onAccept = onAccept;
        this.scope = scope;
    }
}
