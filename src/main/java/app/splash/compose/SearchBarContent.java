/*
 * Draws one of four bodies, picked by kind: 1, 2 and every other value except 0 build the same
 * rounded, clickable search row, which differs only in its hint string resource, its click wrapper
 * and its cached field function. Kind 0 builds the stopped-screen column with a logo, a stopped
 * message and an action button. Every branch begins with the same flags test, and when that test
 * passes it calls only T(). Cached values follow one pattern: open a group with Z(key), read the
 * slot with N(), rebuild and store with k0 when needed, then end the group with p(false). Layout
 * nodes start with d0(), are set up through j1.j_2 calls on g_2 setters, and end with p(true)
 * after their children.
 */
package app.splash.compose;

import app.clicks.ClickHandler;

import app.coroutines.CoroutineUtils;

import app.dispatch3.ActionWrapper;

import app.ui4.AppHelpers;

import app.interaction.FloatUtilsKt;

import app.nodes.NodeHelpers;

import app.resources.ConnectionUtil;

import app.tabs3.TextFieldPredicate;

import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;

import app.topbar.InteropLambda;

import app.ui3.CallbackWrapper;

import app.background.tasks.n_2;

import animation.sheet.e1_2;
import animation.sheet.f6_2;

import h0.c2_2;
import h0.f0_2;
import h0.g1_2;
import h0.l;
import h0.r_2;
import h0.v1_2;
import h0.v_2;
import h0.w_2;
import h0.x1_2;

import app.text2.o0_2;

import app.state.o1_2;
import app.state.s_2;
import app.state.z2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.callbacks.w0_2;

import ui.layout.q0_2;

import x1.i_2;
import x1.j_2;
import x1.q_2;
import x1.t_2;

import x2.g_2;
import x2.h_2;

/**
 * The SearchBarContent class extends {@link kotlin.jvm.functions.Function2} to render the stopped
 * screen body or one of the keyword, media and region search bars; {@code kind} selects which one.
 * The search bars are clickable rows that invoke {@code onClick}.
 * Extends kotlin.jvm.functions.Function2
 */
public final class SearchBarContent implements Function2 {
    /**
     * Chooses the branch in invoke. 0 gives the stopped-screen column, 1 the keyword search row
     * and 2 the media search row. Any other value, such as 3 or -1, reaches default and gives the
     * region search row.
     */
    public final int kind;
    /**
     * Action that each branch wraps in its own click object: ActionWrapper with 18, 26 or 8, or
     * ClickHandler with 2 for the region row. The wrapper is rebuilt whenever f(onClick) reports a
     * change.
     */
    public final Function0 onClick;

    /**
     * No checks are made here; a null onClick is stored as is and is only handed on to the wrapper
     * objects.
     */
    public SearchBarContent(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    /**
     * The composer and an Integer of change flags are cast without checks, so arguments of other
     * types throw ClassCastException. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        // Java matches case labels by value, not by their order, so the case 0 written after
        // default still handles kind 0. Default only catches values that have no label of their
        // own.
        switch (kind) {
            case 1: {
                s_2 composer = (s_2) composerObj;
                int changedFlags = ((Number) changedFlagsObj).intValue();
                // When the low two bits of the flags equal 2 and C() returns true, only T() runs
                // and nothing is built. For example, flags 6 (6 & 3 = 2) can take this path, while
                // flags 5 (5 & 3 = 1) always build the row.
                if ((changedFlags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    z2 colors = ThemeHost.localColors;
                    // The theme colors are read through j(colors) each time one is needed. The
                    // same ThemeHost.localColors key is read again for the icon tint, the input
                    // text and the cursor.
                    long bg = ((ThemeColors) composer.j(colors)).searchBackground();
                    o0.e_2 shape = o0.f_2.a(20);
                    q_2 base = q_2.d;
                    // Chain order: n_2.g first applies the background color and shape to the base,
                    // then .c(c2_2.a) is applied, then c2_2.e with 36. This result is later
                    // wrapped by n_2.k to add the click.
                    t_2 mod = c2_2.e(n_2.g(base, bg, shape).c(c2_2.a), 36);
                    composer.Z(-1827663910);
                    Object interaction = composer.N();
                    j1.g_2 empty = j1.n_2.a;
                    // When the slot holds the j1.n_2.a sentinel, the source comes from
                    // rememberSource. Otherwise the object returned by N() is cast and used.
                    f0.k_2 source = (f0.k_2) (interaction == empty ? FloatUtilsKt.rememberSource(composer) : interaction);
                    composer.p(false);
                    composer.Z(-1827661779);
                    Function0 click = onClick;
                    boolean changed1 = composer.f(click);
                    Object clickLambda = composer.N();
                    // The wrapper is rebuilt and stored with k0 when f(click) reports a change or
                    // the slot still holds the sentinel. This keeps a new onClick from being
                    // hidden behind a wrapper built for an older one.
                    if (changed1 || clickLambda == empty) {
                        clickLambda = new ActionWrapper(18, click);
                        composer.k0(clickLambda);
                    }
                    Function0 function = (Function0) clickLambda;
                    composer.p(false);
                    // n_2.k joins the styled modifier, the interaction source and the cached click
                    // wrapper. The result, not mod, is the modifier given to the row node below.
                    t_2 clickable = n_2.k(mod, source, null, false, null, function, 28);
                    i_2 rowAlign = x1.c_2.V;
                    x1_2 rowPolicy = v1_2.a(l.a, rowAlign, composer, 48);
                    // Long.hashCode folds the 64-bit composer.T into an int by XORing its two
                    // halves; for example, 0x100000002 gives 1 ^ 2 = 3. The result is applied to
                    // the node through j1.j_2.x with g_2.j.
                    int hashKey = Long.hashCode(composer.T);
                    o1_2 map = composer.l();
                    t_2 resolvedMod = x1.a_2.c(composer, clickable);
                    h_2.M.getClass();
                    x2.f_2 constructor = g_2.b;
                    // d0() starts the row node. When composer.S is true the node is created from
                    // g_2.b through k(constructor); otherwise n0() is called. The setters that
                    // follow run in both cases.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    // The setters run in a fixed order: the layout policy (g_2.g), the locals map
                    // from l() (g_2.f), the key hash (g_2.j), then B with g_2.k, and last the
                    // resolved modifier (g_2.d).
                    j1.j_2.F(composer, rowPolicy, g_2.g);
                    j1.j_2.F(composer, map, g_2.f);
                    j1.j_2.x(composer, hashKey, g_2.j);
                    j1.j_2.B(composer, g_2.k);
                    j1.j_2.F(composer, resolvedMod, g_2.d);

                    // The row's children come in order: the search icon, with the theme tint and a
                    // modifier from h0.f_2.C, then the text field that receives the weight object.
                    k2.f_2 searchIcon = AppHelpers.getSearchIcon();
                    long searchTint = ((ThemeColors) composer.j(colors)).iconTint();
                    e1_2.b(searchIcon, null, h0.f_2.C(base, 12, 0.0F, 4, 0.0F, 10), searchTint, composer, 432, 0);
                    // The hint is loaded from keyword_search_hint. The resource id, the click
                    // wrapper type and the cached field function are what set the three rows
                    // apart.
                    String hintCond = android.support.v4.media.session.b_2.C(
                            com.ixvano.android.dmenunews.R.string.keyword_search_hint, composer);
                    // The text style starts from the typography's inputStyle, read through
                    // ThemeHost.localSlotTwo, and takes the theme's inputText color. All remaining
                    // arguments are zeros and nulls.
                    o0_2 hintStyle = o0_2.a(((AppTypography) composer.j(ThemeHost.localSlotTwo)).inputStyle,
                            ((ThemeColors) composer.j(colors)).inputText(), 0L, null, null, 0L, 0L, null, null, 16777214);
                    e2.q0_2 style = new e2.q0_2(((ThemeColors) composer.j(colors)).cursorColor());
                    if (!(1.0F > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    g1_2 weight = new g1_2(1.0F, true);
                    composer.Z(1551600724);
                    Object v4 = composer.N();
                    // Unlike the click wrapper, this CallbackWrapper(17) has no change key. It is
                    // built only while the slot holds the sentinel and is reused on every later
                    // pass.
                    if (v4 == empty) {
                        v4 = new CallbackWrapper(17);
                        composer.k0(v4);
                    }
                    Function1 function1 = (Function1) v4;
                    composer.p(false);
                    // The hint string goes in as the first argument, followed by the cached
                    // function, the weight, the style and the e2.q0_2 cursor color object. The
                    // trailing numbers are passed through as written.
                    p0.h_2.a(hintCond, function1, weight, false, hintStyle, null, null, true, 0, 0, null, null, null, style, null, composer,
                            100666416, 0, 48848);
                    // This p(true) matches the d0() that started the row, so it has to come after
                    // the last child.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Media search row. It is built step for step like case 1, but with its own group
            // keys, ActionWrapper(26, onClick), the media_search_hint string and an
            // InteropLambda(16) for the field.
            case 2: {
                s_2 composer = (s_2) composerObj;
                if ((((Number) changedFlagsObj).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    z2 colors = ThemeHost.localColors;
                    long mutedFill = ((ThemeColors) composer.j(colors)).searchBackground();
                    o0.e_2 rounded20Pill = o0.f_2.a(20);
                    q_2 unconstrained = q_2.d;
                    t_2 fixedCell = c2_2.e(n_2.g(unconstrained, mutedFill, rounded20Pill).c(c2_2.a), 36);
                    // Each branch opens its groups with its own key values, for example -610001398
                    // here against -1827663910 in case 1.
                    composer.Z(-610001398);
                    Object interactionSource = composer.N();
                    j1.g_2 emptyMarker = j1.n_2.a;
                    f0.k_2 source = (f0.k_2) (interactionSource == emptyMarker
                            ? FloatUtilsKt.rememberSource(composer) : interactionSource);
                    composer.p(false);
                    composer.Z(-609999269);
                    Function0 click = onClick;
                    boolean keyChanged = composer.f(click);
                    Object clickLambda = composer.N();
                    // Same rebuild rule as the keyword row: either a change reported by f(click)
                    // or the sentinel in the slot leads to a fresh ActionWrapper being stored.
                    if (keyChanged || clickLambda == emptyMarker) {
                        clickLambda = new ActionWrapper(26, click);
                        composer.k0(clickLambda);
                    }
                    Function0 function = (Function0) clickLambda;
                    composer.p(false);
                    t_2 clickable = n_2.k(
                            fixedCell,
                            source,
                            null,
                            false,
                            null,
                            function,
                            28);

                    i_2 rowAlign = x1.c_2.V;
                    x1_2 row = v1_2.a(l.a, rowAlign, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    o1_2 compositionLocals = composer.l();
                    t_2 wrapped = x1.a_2.c(composer, clickable);
                    h_2.M.getClass();
                    x2.f_2 constructor = g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, row, g_2.g);
                    j1.j_2.F(composer, compositionLocals, g_2.f);
                    j1.j_2.x(composer, compositeKeyHash, g_2.j);
                    j1.j_2.B(composer, g_2.k);
                    j1.j_2.F(composer, wrapped, g_2.d);

                    k2.f_2 searchIcon = AppHelpers.getSearchIcon();
                    long dim = ((ThemeColors) composer.j(colors)).iconTint();
                    // The icon's modifier is built from the bare q_2.d, not from fixedCell, so it
                    // carries none of the row's background, shape or click.
                    t_2 searchIconCell = h0.f_2.C(unconstrained, 12, 0.0F, 4, 0.0F, 10);
                    e1_2.b(
                            searchIcon,
                            null,
                            searchIconCell,
                            dim,
                            composer,
                            432,
                            0
                    );
                    String hint = android.support.v4.media.session.b_2.C(
                            com.ixvano.android.dmenunews.R.string.media_search_hint, composer);
                    o0_2 hintStyle = o0_2.a(
                            ((AppTypography) composer.j(ThemeHost.localSlotTwo)).inputStyle,
                            ((ThemeColors) composer.j(colors)).inputText(), 0L, null, null, 0L, 0L, null, null, 16777214);
                    e2.q0_2 caret = new e2.q0_2(((ThemeColors) composer.j(colors)).cursorColor());
                    if (!(1.0F > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    g1_2 fillW = new g1_2(1.0F, true);
                    composer.Z(-546610684);
                    Object handler = composer.N();
                    // There is no change key here, so only the sentinel check leads to creating
                    // and storing the InteropLambda.
                    if (handler == emptyMarker) {
                        handler = new InteropLambda(16);
                        composer.k0(handler);
                    }
                    Function1 function1 = (Function1) handler;
                    composer.p(false);
                    p0.h_2.a(
                            hint,
                            function1,
                            fillW,
                            false,
                            hintStyle,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            null,
                            caret,
                            null,
                            composer,
                            100666416,
                            0,
                            48848);
                    // Matches the d0() that started the media row.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Region search row, used for every kind other than 0, 1 and 2. The click goes through
            // ClickHandler(2, onClick) instead of ActionWrapper, and the field gets a cached
            // w0_2(28).
            default: {
                s_2 composer = (s_2) composerObj;
                int changedFlags = ((Number) changedFlagsObj).intValue();
                if ((changedFlags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    z2 colors = ThemeHost.localColors;
                    long mutedBg = ((ThemeColors) composer.j(colors)).searchBackground();
                    o0.e_2 rounded20Pill = o0.f_2.a(20);
                    q_2 outerUn = q_2.d;
                    t_2 cell = c2_2.e(n_2.g(outerUn, mutedBg, rounded20Pill).c(c2_2.a), 36);
                    composer.Z(410943879);
                    Object interactionSrc = composer.N();
                    j1.g_2 emptyMarker = j1.n_2.a;
                    f0.k_2 source = (f0.k_2) (interactionSrc == emptyMarker
                            ? FloatUtilsKt.rememberSource(composer) : interactionSrc);
                    composer.p(false);
                    composer.Z(410946013);
                    Function0 click = onClick;
                    boolean keyChanged = composer.f(click);
                    Object fn = composer.N();
                    // Without the f(click) check, the stored ClickHandler would keep holding the
                    // first onClick it was given, even after a new one arrives.
                    if (keyChanged || fn == emptyMarker) {
                        fn = new ClickHandler(2, click);
                        composer.k0(fn);
                    }
                    Function0 function = (Function0) fn;
                    composer.p(false);
                    t_2 clickable = n_2.k(
                            cell,
                            source,
                            null,
                            false,
                            null,
                            function,
                            28);
                    i_2 rowAlign = x1.c_2.V;
                    x1_2 row = v1_2.a(l.a, rowAlign, composer, 48);
                    int compositeKey = Long.hashCode(composer.T);
                    o1_2 compositionLocals = composer.l();
                    t_2 content = x1.a_2.c(composer, clickable);
                    h_2.M.getClass();
                    x2.f_2 node = g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(node);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, row, g_2.g);
                    j1.j_2.F(composer, compositionLocals, g_2.f);
                    j1.j_2.x(composer, compositeKey, g_2.j);
                    j1.j_2.B(composer, g_2.k);
                    j1.j_2.F(composer, content, g_2.d);

                    k2.f_2 searchIcon = AppHelpers.getSearchIcon();
                    long dim = ((ThemeColors) composer.j(colors)).iconTint();
                    // As in the other rows, the icon's modifier starts from the bare q_2.d rather
                    // than from the clickable cell.
                    t_2 searchIconBox = h0.f_2.C(outerUn, 12, 0.0F, 4, 0.0F, 10);
                    e1_2.b(
                            searchIcon,
                            null,
                            searchIconBox,
                            dim,
                            composer,
                            432,
                            0
                    );
                    // Region hint resource; the rest of the field setup matches the other two
                    // rows.
                    String hint = android.support.v4.media.session.b_2.C(
                            com.ixvano.android.dmenunews.R.string.region_search_hint, composer);
                    o0_2 defaultStyle = o0_2.a(
                            ((AppTypography) composer.j(ThemeHost.localSlotTwo)).inputStyle,
                            ((ThemeColors) composer.j(colors)).inputText(), 0L, null, null, 0L, 0L, null, null, 16777214);
                    e2.q0_2 cursor = new e2.q0_2(((ThemeColors) composer.j(colors)).cursorColor());
                    if (!(1.0F > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    g1_2 fill = new g1_2(1.0F, true);
                    composer.Z(-1754168639);
                    Object fnRef = composer.N();
                    if (fnRef == emptyMarker) {
                        // Created only on the first pass, when the slot holds the sentinel; later
                        // passes reuse it.
                        fnRef = new w0_2(28);
                        composer.k0(fnRef);
                    }
                    Function1 function1 = (Function1) fnRef;
                    composer.p(false);
                    p0.h_2.a(
                            hint,
                            function1,
                            fill,
                            false,
                            defaultStyle,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            null,
                            cursor,
                            null,
                            composer,
                            100666416,
                            0,
                            48848);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Stopped-screen body, two nodes deep: an outer box with c2_2.c as its modifier, and
            // an inner column holding the logo, the stopped message and the action button.
            case 0: {
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) changedFlagsObj).intValue();
                if ((flags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    j_2 hAlign = x1.c_2.w;
                    f0_2 fillMax = c2_2.c;
                    // r_2.d builds the box policy from x1.c_2.w and false. Unlike the search rows,
                    // this branch opens no cached group before its first node.
                    q0_2 policy = r_2.d(hAlign, false);
                    int id = Long.hashCode(composer.T);
                    o1_2 compLocals = composer.l();
                    t_2 resolvedMod = x1.a_2.c(composer, fillMax);
                    h_2.M.getClass();
                    x2.f_2 constructor = g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    x2.e_2 setPolicy = g_2.g;
                    j1.j_2.F(composer, policy, setPolicy);
                    x2.e_2 setLocals = g_2.f;
                    j1.j_2.F(composer, compLocals, setLocals);
                    // The key hash is boxed to Integer before it is handed to x.
                    Integer boxedId = id;
                    x2.e_2 setKey = g_2.j;
                    j1.j_2.x(composer, boxedId, setKey);
                    x2.d_2 dr = g_2.k;
                    j1.j_2.B(composer, dr);
                    x2.e_2 setModifier = g_2.d;
                    j1.j_2.F(composer, resolvedMod, setModifier);

                    // The inner column reuses the constructor and setter objects taken for the
                    // outer box, so both nodes are set up through the same g_2 fields.
                    q_2 base = q_2.d;
                    t_2 padded = h0.f_2.y(base, 16);
                    w_2 column = v_2.a(l.e, x1.c_2.Y, composer, 54);
                    int key = Long.hashCode(composer.T);
                    o1_2 compLocals2 = composer.l();
                    t_2 resolved3 = x1.a_2.c(composer, padded);
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, column, setPolicy);
                    j1.j_2.F(composer, compLocals2, setLocals);
                    // Receives the new key together with setKey and dr, the same pair the outer
                    // box passes to x and B.
                    NodeHelpers.setCompositeKeyHash(key, composer, setKey, composer, dr);
                    j1.j_2.F(composer, resolved3, setModifier);

                    // The logo comes from app_logo_brand through painterResource. Between the
                    // logo, the text and the button, h0.f_2.e is called with c2_2.e(base, 24) and
                    // later with 40.
                    n_2.d(ConnectionUtil.painterResource(com.ixvano.android.dmenunews.R.drawable.app_logo_brand, 6, composer),
                            null, null, null, composer, 48, 124);
                    h0.f_2.e(composer, c2_2.e(base, 24));
                    String emptyCond = android.support.v4.media.session.b_2.C(
                            com.ixvano.android.dmenunews.R.string.splash_broadcast_stopped, composer);
                    // The stopped message comes from splash_broadcast_stopped and uses the
                    // typography's bodyStyle. Every other argument is zero, null or false.
                    f6_2.b(
                            emptyCond,
                            null, 0L, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            ((AppTypography) composer.j(ThemeHost.localSlotTwo)).bodyStyle,
                            composer, 0, 0, 131070);
                    h0.f_2.e(composer, c2_2.e(base, 40));
                    // The predicate from rememberTextFieldPredicate goes straight to ActionButton
                    // as its third argument.
                    TextFieldPredicate records = CoroutineUtils.rememberTextFieldPredicate(composer);
                    f0_2 contentFill = c2_2.a;
                    composer.Z(1244486580);
                    Function0 onSearchCompleted = onClick;
                    boolean keyChange = composer.f(onSearchCompleted);
                    Object cb = composer.N();
                    // A new ActionWrapper(8, onClick) is stored when f reports a change or the
                    // slot holds j1.n_2.a; otherwise the stored one is reused.
                    if (keyChange || cb == j1.n_2.a) {
                        cb = new ActionWrapper(8, onSearchCompleted);
                        composer.k0(cb);
                    }
                    Function0 function = (Function0) cb;
                    composer.p(false);
                    // The button receives the cached action, c2_2.a as its modifier, the
                    // predicate, and SplashComposables.detailsLambda. That lambda wraps
                    // SplashDetailsContent.instance, so the details text is the content passed
                    // here.
                    CoroutineUtils.ActionButton(
                            function,
                            contentFill,
                            records,
                            null,
                            false,
                            SplashComposables.detailsLambda,
                            composer,
                            196656,
                            24);
                    // There are two p(true) calls because two nodes were started with d0(): the
                    // first ends the column, the second ends the box.
                    composer.p(true);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
