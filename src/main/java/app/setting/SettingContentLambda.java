/*
 * Renders one of five setting-screen bodies, picked by arity. Case 0 is a titled SettingPage
 * inside a background box. Case 1 is a font-size pager followed by calls that take the current
 * page and the font-size state. Case 2 is a titled box holding PushSettings when push is active.
 * Case 3 draws a chip per recommended keyword, and any other value draws four add-tab rows. The
 * four Object-typed slots hold different types per case and invoke casts them back. The values
 * given to a constructor must therefore match the case its arity selects, or a ClassCastException
 * follows. Layout cases pair each d0 with a later p(true).
 */
package app.setting;

import app.analytics2.AnalyticsService;

import app.common.IndexedItemClick;

import app.content.CpName;

import app.core2.ApsUrlUtils;

import settings.fontsize.SettingFontSizeUiState;

import app.license.ui.ScreenTitleContent;

import app.keyword.model.KeywordRecommend;
import app.keyword.model.KeywordRecommendDialogData;

import app.push2.PushState;
import app.push2.PushStateActive;
import app.push2.PushStateInactive;

import app.ranking.UserTab;

import app.theme.AppColors;
import app.theme.ThemeHost;

import app.ui.PagerItemLambda;

import app.tabs3.KeywordSelectorStyle;
import app.ui.progress.SequenceTrackerStyle;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.y3_2;

import h0.c2_2;

import app.state.f1_2;
import app.state.o1_2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.layout.q0_2;

public final class SettingContentLambda implements Function2 {
    /**
     * Read as AnalyticsService in cases 0 to 2, as KeywordRecommendDialogData in case 3, and as
     * the keyword row's Function0 in the default case.
     */
    public final Object activity;
    /**
     * Declared as i30.g_2 but cast to Function1 in cases 0 to 2, to Function2 in case 3, and to
     * the genre row's Function0 otherwise.
     */
    public final i30.g_2 onClick;
    /**
     * Cast to SettingPageState in case 0, l0.x_2 in case 1 and PushState in case 2. In case 3 it
     * is an r60.b_2 iterated as UserTab, and otherwise it is the area row's Function0.
     */
    public final Object state;
    /**
     * Cast to SettingAvailability in case 0, SettingFontSizeUiState in case 1, Function0 in case 2
     * and KeywordSelectorStyle in case 3, and to the media row's Function0 otherwise.
     */
    public final Object callback;
    // Selects which of the setting bodies below this lambda renders
    public final int arity;

    /**
     * Push-settings constructor. arity is fixed at 2, so pushState, function1 and function0 land
     * where case 2 reads them as state, onClick and callback.
     */
    public SettingContentLambda(AnalyticsService analyticsService, PushState pushState, Function1 function1, Function0 function0) {
        this.arity = 2;
        this.activity = analyticsService;
        this.state = pushState;
        this.onClick = function1;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.arity) {
            // Builds the outer column first, then the title, then a box whose modifier adds the
            // theme background to fillModifier, then SettingPage inside that box.
            case 0: {
                j1.s_2 composer = (j1.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    h0.f0_2 fillModifier = c2_2.c;
                    AnalyticsService analyticsService = (AnalyticsService) this.activity;
                    SettingPageState pageState = (SettingPageState) this.state;
                    SettingAvailability settingState = (SettingAvailability) this.callback;
                    Function1 function1 = (Function1) this.onClick;
                    h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    x1.t_2 columnModifier = x1.a_2.c(composer, fillModifier);
                    x2.f_2 nodeFactory = x2.g_2.b;
                    // When composer.S is true, k is given nodeFactory; otherwise n0 is called. The
                    // box below repeats the same choice.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The setters run in a fixed order that the box below repeats: columnPolicy,
                    // then locals, then the key hash written with x and applied with B, and
                    // finally the materialized modifier.
                    x2.e_2 policySetter = x2.g_2.g;
                    j1.j_2.F(composer, columnPolicy, policySetter);
                    x2.e_2 localsSetter = x2.g_2.f;
                    j1.j_2.F(composer, locals, localsSetter);
                    Integer boxedKeyHash = keyHash;
                    x2.e_2 keyHashSetter = x2.g_2.j;
                    j1.j_2.x(composer, boxedKeyHash, keyHashSetter);
                    x2.d_2 keyHashApplier = x2.g_2.k;
                    j1.j_2.B(composer, keyHashApplier);
                    x2.e_2 modifierSetter = x2.g_2.d;
                    j1.j_2.F(composer, columnModifier, modifierSetter);
                    // ScreenTitleContent is built with analyticsService and 5 under its own
                    // r1.d_2.c key. Cases 1 and 2 pass 8 and 9 with different keys.
                    h4_2.l(r1.d_2.c(-2070223413, new ScreenTitleContent(analyticsService, 5), composer), composer, 6);
                    x1.t_2 boxModifier = b0.n_2.g(fillModifier, ((AppColors) composer.j(ThemeHost.localSlotFour)).background(), e2.a0_2.b);
                    q0_2 boxPolicy = h0.r_2.d(x1.c_2.w, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    o1_2 boxLocals = composer.l();
                    x1.t_2 boxMaterialized = x1.a_2.c(composer, boxModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, boxPolicy, policySetter);
                    j1.j_2.F(composer, boxLocals, localsSetter);
                    // Where the column used j1.j_2.x and j1.j_2.B, the box passes boxKeyHash with
                    // the same keyHashSetter and keyHashApplier to sy.a_2.l.
                    sy.a_2.l(boxKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    j1.j_2.F(composer, boxMaterialized, modifierSetter);
                    // SettingPage gets the cast page state, the availability and function1, plus
                    // fillModifier chained after c2_2.s(x1.q_2.d, 0.0F, 480, 1).
                    ApsUrlUtils.SettingPage(pageState, settingState, function1, c2_2.s(x1.q_2.d, 0.0F, 480, 1).c(fillModifier), composer, 3072);
                    // The two p(true) calls here match the two d0 calls above, one for the column
                    // and one for the box. Adding or removing a nested node means keeping those
                    // counts equal.
                    composer.p(true);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Font-size body: a column with the title, then a pager whose items PagerItemLambda
            // draws from the font-size state, then calls that take the current page and the
            // font-size state with function1.
            case 1: {
                j1.s_2 composer = (j1.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // The font-size constructor accepts an l0.b_2 for this slot. The object it
                    // receives must also be an l0.x_2 for this cast to succeed.
                    l0.x_2 playbackState = (l0.x_2) this.state;
                    SettingFontSizeUiState settingFontSizeUiState = (SettingFontSizeUiState) this.callback;
                    Function1 function1 = (Function1) this.onClick;
                    AnalyticsService analyticsService = (AnalyticsService) this.activity;
                    h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    x1.q_2 modifierCompanion = x1.q_2.d;
                    x1.t_2 columnModifier = x1.a_2.c(composer, modifierCompanion);
                    x2.f_2 nodeFactory = x2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, columnPolicy, x2.g_2.g);
                    j1.j_2.F(composer, locals, x2.g_2.f);
                    j1.j_2.x(composer, keyHash, x2.g_2.j);
                    j1.j_2.B(composer, x2.g_2.k);
                    j1.j_2.F(composer, columnModifier, x2.g_2.d);
                    h4_2.l(r1.d_2.c(1957473695, new ScreenTitleContent(analyticsService, 8), composer), composer, 6);
                    x1.t_2 pagerModifier = h0.x_2.a(modifierCompanion);
                    eb.c_2.e(0.0F, 0, 0, 16380, null, null, null, null, composer, null, null, playbackState, null,
                            r1.d_2.c(991340844, new PagerItemLambda(settingFontSizeUiState, 3), composer), null, pagerModifier, false);
                    b80.g_2.d(null, 0.0F, 0L, composer, 0, 7);
                    // currentPage is read during this pass through playbackState.d.v cast to f1_2.
                    // Both following calls get an h0.q0_2 built from x1.c_2.Y.
                    int currentPage = ((f1_2) playbackState.d.v).g();
                    x1.h_2 alignment = x1.c_2.Y;
                    com.bumptech.glide.d_2.e(currentPage, 6, composer, new h0.q0_2(alignment));
                    com.bumptech.glide.d_2.i(settingFontSizeUiState, function1, new h0.q0_2(alignment), composer, 0);
                    // Only the column gets a d0 in this case, so a single p(true) matches it.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Push body: the same column, title and background box as case 0, with content chosen
            // by the runtime type of pushState.
            case 2: {
                j1.s_2 composer = (j1.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    AnalyticsService analyticsService = (AnalyticsService) this.activity;
                    PushState pushState = (PushState) this.state;
                    Function1 function1 = (Function1) this.onClick;
                    Function0 function0 = (Function0) this.callback;
                    h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 locals = composer.l();
                    x1.q_2 modifierCompanion = x1.q_2.d;
                    x1.t_2 columnModifier = x1.a_2.c(composer, modifierCompanion);
                    x2.f_2 nodeFactory = x2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    x2.e_2 policySetter = x2.g_2.g;
                    j1.j_2.F(composer, columnPolicy, policySetter);
                    x2.e_2 localsSetter = x2.g_2.f;
                    j1.j_2.F(composer, locals, localsSetter);
                    Integer boxedKeyHash = keyHash;
                    x2.e_2 keyHashSetter = x2.g_2.j;
                    j1.j_2.x(composer, boxedKeyHash, keyHashSetter);
                    x2.d_2 keyHashApplier = x2.g_2.k;
                    j1.j_2.B(composer, keyHashApplier);
                    x2.e_2 modifierSetter = x2.g_2.d;
                    j1.j_2.F(composer, columnModifier, modifierSetter);
                    h4_2.l(r1.d_2.c(-221423369, new ScreenTitleContent(analyticsService, 9), composer), composer, 6);
                    h0.f0_2 fillModifier = c2_2.c;
                    x1.t_2 boxModifier = b0.n_2.g(fillModifier, ((AppColors) composer.j(ThemeHost.localSlotFour)).background(), e2.a0_2.b);
                    q0_2 boxPolicy = h0.r_2.d(x1.c_2.w, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    o1_2 boxLocals = composer.l();
                    x1.t_2 boxMaterialized = x1.a_2.c(composer, boxModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, boxPolicy, policySetter);
                    j1.j_2.F(composer, boxLocals, localsSetter);
                    sy.a_2.l(boxKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    j1.j_2.F(composer, boxMaterialized, modifierSetter);
                    composer.Z(1168945635);
                    // PushStateActive shows PushSettings with function1 and function0, and
                    // PushStateInactive leaves the box empty. Any other PushState subtype throws
                    // NoWhenBranchMatchedException after Z has already been called.
                    if (pushState instanceof PushStateActive) {
                        CpName.PushSettings((PushStateActive) pushState, function1, function0, c2_2.s(modifierCompanion, 0.0F, 480, 1).c(fillModifier), composer, 3072);
                    } else if (!(pushState instanceof PushStateInactive)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Receives false, true, true, the same order of p(false) and p(true) calls
                    // this file uses after a Z call and after two d0 calls.
                    o3_2.q(composer, false, true, true);
                }
                return Unit.INSTANCE;
            }
            // Keyword chips: one chip per item in the dialog data. A chip is shown as selected
            // when its id equals the content id of any UserTab in state.
            case 3: {
                j1.s_2 composer = (j1.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    Iterable iterable = (Iterable) ((KeywordRecommendDialogData) this.activity).items;
                    Iterable iterable2 = (r60.b_2) this.state;
                    KeywordSelectorStyle keywordSelectorStyle = (KeywordSelectorStyle) this.callback;
                    Function2 function2 = (Function2) this.onClick;
                    int i2 = 0;
                    for (Object obj : iterable) {
                        int i3 = i2 + 1;
                        // i2 only goes negative once the count overflows past Integer.MAX_VALUE.
                        // In that case kotlin.collections.b0_2.m() is called and null is thrown.
                        if (i2 < 0) {
                            kotlin.collections.b0_2.m();
                            throw null;
                        }
                        KeywordRecommend keywordRecommend = (KeywordRecommend) obj;
                        SequenceTrackerStyle chipStyle = a4_2.F(keywordRecommend.title, composer);
                        // The list of every UserTab's content.id is rebuilt for each keyword. With
                        // tabs whose ids are a, b and c, a keyword with id b gives contains =
                        // true.
                        ArrayList arrayList = new ArrayList<>(kotlin.collections.c0_2.n(iterable2, 10));
                        for (UserTab userTab : (Iterable<UserTab>) iterable2) {
                            arrayList.add(userTab.content.id);
                        }
                        boolean contains = arrayList.contains(keywordRecommend.id);
                        x1.t_2 modifier = com.bumptech.glide.e_2.Q(x1.q_2.d, keywordSelectorStyle);
                        composer.Z(-1002787908);
                        // The three checks are joined with | rather than ||, so f, d and h all run
                        // every time. A new IndexedItemClick is stored only when any check is true
                        // or N() returns the j1.n_2.a marker.
                        boolean changed = composer.f(function2) | composer.d(i2) | composer.h(keywordRecommend);
                        Object remembered = composer.N();
                        if (changed || remembered == j1.n_2.a) {
                            remembered = new IndexedItemClick(function2, i2, keywordRecommend, 2);
                            composer.k0(remembered);
                        }
                        Function0 onItemClick = (Function0) remembered;
                        composer.p(false);
                        // The chip gets the selection flag, the style-based modifier, the
                        // title-based SequenceTrackerStyle and the remembered click handler.
                        a4_2.e(contains, modifier, chipStyle, onItemClick, composer, 0, 0);
                        i2 = i3;
                    }
                }
                return Unit.INSTANCE;
            }
            // Any arity other than 0 to 3 lands here and draws four rows, each with a string
            // resource, an icon and a click handler. Keyword comes from activity, area from state,
            // media from callback and genre from onClick.
            default: {
                j1.s_2 composer = (j1.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    k2.f_2 keywordIcon = b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_main_tab_following_selected,
                            6, composer);
                    y3_2.u(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.setting_tab_add_keyword,
                            composer), keywordIcon, (Function0) this.activity, null, composer, 0);
                    k2.f_2 areaIcon = b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_area, 6, composer);
                    y3_2.u(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.setting_tab_add_area,
                            composer), areaIcon, (Function0) this.state, null, composer, 0);
                    y3_2.u(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.setting_tab_add_media,
                            composer), b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_main_tab_edition, 6, composer),
                            (Function0) this.callback, null, composer, 0);
                    k2.f_2 genreIcon = b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_genre, 6, composer);
                    y3_2.u(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.setting_tab_add_genre,
                            composer), genreIcon, (Function0) this.onClick, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for any arity. obj3 becomes callback and obj4 becomes onClick, so the
     * argument order puts callback before onClick, unlike the field declarations.
     */
    public SettingContentLambda(Object obj, Object obj2, Object obj3, i30.g_2 obj4, int i) {
        this.arity = i;
        this.activity = obj;
        this.state = obj2;
        this.callback = obj3;
        this.onClick = obj4;
    }

    /**
     * Font-size constructor: fixes arity at 1 and puts each argument in the slot that case 1 casts
     * it from.
     */
    public SettingContentLambda(l0.b_2 pagerState, SettingFontSizeUiState settingFontSizeUiState, Function1 function1, AnalyticsService analyticsService) {
        this.arity = 1;
        this.state = pagerState;
        this.callback = settingFontSizeUiState;
        this.onClick = function1;
        this.activity = analyticsService;
    }
}
