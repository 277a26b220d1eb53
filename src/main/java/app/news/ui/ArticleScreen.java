/*
 * Lays out a screen as a composable lambda: invoke emits an outer box, an inner column and, after
 * the column, a snackbar area aligned inside the box. The column holds, in order, a bar built from
 * analytics and keyword, the paged list, a LoadingSpinner while the load state is an r8.u_2, a
 * FollowButton when pagingItems.c() returns 0, and an AdBanner when ad is non-null and the load
 * state is an r8.v_2. The page effect, list content, follow click and ad runner are read with
 * composer.N() and remade, then stored with composer.k0, only when a change check is true or the
 * stored value is the empty sentinel.
 */
package app.news.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.h4_2;

import h0.c2_2;
import h0.g1_2;
import h0.r1_2;

import app.analytics2.AnalyticsService;
import app.core2.ApsUrlUtils;
import app.core2.BaseDecoder;
import app.media.ui.ComposeBarLambda;
import app.media.ui.FetchPagesLambda;
import app.media.ui.SuspendRunner;
import app.tabs3.SnackbarShower;
import app.ui2.NoticeListBuilder;

import ads.source.types.AlloxOverlay;

import eb.CpName;

import app.state.o1_2;
import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r60.GenreTabsList;

import sy.ComposeRememberUtils;

import ui.layout.q0_2;

/**
 * All fields are set once in the constructor and read on every invoke, so each pass works with the
 * values captured when this instance was made.
 */
public final class ArticleScreen implements Function2 {
    public final SnackbarShower snackbar;
    public final j0.v_2 listState;
    public final s8.b_2 pagingItems;
    public final int position;
    /**
     * Shared by FetchPagesLambda and NoticeListBuilder, and part of the change checks of both, as
     * is onPageEvent.
     */
    public final y2_2 pageState;
    public final Function2 onPageEvent;
    /**
     * Passed to NoticeListBuilder and ClickTracker; ClickTracker reads it as a Boolean at the
     * moment the follow button is clicked.
     */
    public final y2_2 followed;
    public final String keyword;
    public final AnalyticsService analytics;
    public final Function0 onFollowClick;
    public final GenreTabsList genreTabs;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    /**
     * May be null; a null ad skips the whole banner branch, including b80.g_2.d, the runner and
     * AdBanner.
     */
    public final AlloxOverlay ad;
    public final Function2 onAdEvent;
    /**
     * Used only when building NoticeListBuilder, together with bottomState.
     */
    public final z0_2 topState;
    public final z0_2 bottomState;

    public ArticleScreen(SnackbarShower snackbar, j0.v_2 listState, s8.b_2 pagingItems, int position, y2_2 pageState, Function2 onPageEvent, y2_2 followed, String keyword, AnalyticsService analytics, Function0 onFollowClick, GenreTabsList genreTabs, Function1 onItemClick, Function1 onItemShown, AlloxOverlay ad, Function2 onAdEvent, z0_2 topState, z0_2 bottomState) {
        this.snackbar = snackbar;
        this.listState = listState;
        this.pagingItems = pagingItems;
        this.position = position;
        this.pageState = pageState;
        this.onPageEvent = onPageEvent;
        this.followed = followed;
        this.keyword = keyword;
        this.analytics = analytics;
        this.onFollowClick = onFollowClick;
        this.genreTabs = genreTabs;
        this.onItemClick = onItemClick;
        this.onItemShown = onItemShown;
        this.ad = ad;
        this.onAdEvent = onAdEvent;
        this.topState = topState;
        this.bottomState = bottomState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only the two lowest bits of the flags are tested: flags 6 (binary 110) give 6 & 3 = 2,
        // so that case reaches composer.T() when composer.C() is true, while flags 7 give 3 and
        // always build the layout.
        j1.s_2 composer = (j1.s_2) composerObject;
        // skips the content when nothing changed and skipping is allowed
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            // This plain modifier is the base for the box, the column and the snackbar padding.
            x1.q_2 modifier = x1.q_2.d;
            x1.t_2 fillModifier = h0.f_2.t(modifier);
            q0_2 boxPolicy = h0.r_2.d(x1.c_2.d, false);
            // Long.hashCode folds the 64-bit composer.T into an int as (int)(v ^ (v >>> 32)); for
            // example composer.T = 1 gives 1.
            int keyHash = Long.hashCode(composer.T);
            o1_2 locals = composer.l();
            x1.t_2 boxModifier = x1.a_2.c(composer, fillModifier);
            x2.f_2 nodeFactory = x2.g_2.b;
            // Each node started here pairs with a composer.p(true) at the end of invoke, the
            // column with the first and the box with the last; both exist only on this else path.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            // The four setters are applied in a fixed order (policy, locals, key hash, modifier)
            // and reused for the inner column below.
            x2.e_2 setPolicy = x2.g_2.g;
            j1.j_2.F(composer, boxPolicy, setPolicy);
            x2.e_2 setLocals = x2.g_2.f;
            j1.j_2.F(composer, locals, setLocals);
            x2.e_2 setHash = x2.g_2.j;
            j1.j_2.x(composer, Integer.valueOf(keyHash), setHash);
            x2.d_2 applyHash = x2.g_2.k;
            j1.j_2.B(composer, applyHash);
            x2.e_2 setModifier = x2.g_2.d;
            j1.j_2.F(composer, boxModifier, setModifier);
            h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            o1_2 columnLocals = composer.l();
            x1.t_2 columnModifier = x1.a_2.c(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, columnPolicy, setPolicy);
            j1.j_2.F(composer, columnLocals, setLocals);
            // For the column this single call does the key hash set and apply that the box did in
            // two separate steps.
            ComposeRememberUtils.setCompositeKeyHash(columnKeyHash, composer, setHash, composer, applyHash);
            j1.j_2.F(composer, columnModifier, setModifier);
            // The bar lambda, made from analytics and keyword and wrapped by r1.d_2.c with the
            // constant 1222681365, is the column's first child.
            h4_2.l(r1.d_2.c(1222681365, new ComposeBarLambda(4, this.analytics, this.keyword), composer), composer, 6);
            // The Android Context comes from the composition local and feeds both the page
            // effect's change check and FetchPagesLambda.
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // Each composer.Z group opened in invoke is closed by composer.p(false) on the same
            // path, even when the conditional content inside it is skipped; keep them balanced
            // when adding or removing steps.
            composer.Z(1117676242);
            j0.v_2 listState = this.listState;
            // Bitwise | instead of || makes every composer.f, h and d call run on each pass in the
            // same order, even after an earlier check is already true.
            boolean listStateChanged = composer.f(listState);
            s8.b_2 pagingItems = this.pagingItems;
            boolean itemsChanged = listStateChanged | composer.h(pagingItems);
            int position = this.position;
            boolean positionChanged = composer.d(position) | itemsChanged;
            y2_2 pageState = this.pageState;
            boolean pageStateChanged = composer.f(pageState) | positionChanged;
            Function2 onPageEvent = this.onPageEvent;
            boolean effectChanged = pageStateChanged | composer.f(onPageEvent) | composer.h(context);
            j1.g_2 empty = j1.n_2.a;
            Object pageEffect = composer.N();
            // If composer.N() returns the empty sentinel the effect is created even when every
            // check is false.
            if (effectChanged || pageEffect == empty) {
                pageEffect = new FetchPagesLambda(listState, pagingItems, position, pageState, onPageEvent, context, null, 1);
                composer.k0(pageEffect);
            }
            composer.p(false);
            j1.j_2.f(composer, listState, (Function2) pageEffect);
            r1_2 contentPadding = h0.f_2.d(0.0f, 40, 7);
            float weight = 1.0f;
            // With the fixed 1.0f, 1.0 > 0.0 holds, so i0.a_2.a is not reached; the guard matters
            // only if the weight becomes zero or below.
            if (!(weight > 0.0d)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            x1.t_2 listModifier = new g1_2(weight, true).c(c2_2.a);
            composer.Z(1117759766);
            y2_2 followed = this.followed;
            boolean followedChanged = composer.f(followed);
            String keyword = this.keyword;
            boolean keywordChanged = followedChanged | composer.f(keyword) | composer.h(this.analytics);
            Function0 onFollowClick = this.onFollowClick;
            boolean followClickChanged = keywordChanged | composer.f(onFollowClick) | composer.h(pagingItems) | composer.f(listState);
            GenreTabsList genreTabs = this.genreTabs;
            boolean tabsChanged = followClickChanged | composer.f(genreTabs) | composer.f(this.onPageEvent) | composer.f(pageState);
            Function1 onItemClick = this.onItemClick;
            boolean itemClickChanged = tabsChanged | composer.f(onItemClick);
            Function1 onItemShown = this.onItemShown;
            boolean listChanged = itemClickChanged | composer.f(onItemShown);
            Object listContent = composer.N();
            if (listChanged || listContent == empty) {
                listContent = new NoticeListBuilder(pagingItems, followed, keyword, this.analytics, onFollowClick, genreTabs, onPageEvent, pageState, onItemClick, onItemShown, listState, this.topState, this.bottomState);
                composer.k0(listContent);
            }
            composer.p(false);
            d40.f0_2.b(384, 504, null, null, null, contentPadding, listState, composer, (Function1) listContent, null, listModifier, false);
            composer.Z(1117875216);
            // The load state is read through pagingItems.e().a; only an r8.u_2 instance adds the
            // spinner, placed after the list in the column.
            if (pagingItems.e().a instanceof r8.u_2) {
                CpName.LoadingSpinner(0, 1, composer, null);
            }
            composer.p(false);
            composer.Z(1117880103);
            // For any count other than 0 neither the follow button nor its ClickTracker is
            // created.
            if (pagingItems.c() == 0) {
                composer.Z(1117886541);
                boolean clickChanged = composer.h(this.analytics) | composer.f(followed) | composer.f(keyword) | composer.f(onFollowClick);
                AnalyticsService analytics = this.analytics;
                Object followClick = composer.N();
                if (clickChanged || followClick == empty) {
                    // Branch 0 is passed; ClickTracker tracks the keyword edit event before it
                    // calls onFollowClick.
                    ClickTracker clickTracker = new ClickTracker(analytics, followed, keyword, onFollowClick, 0);
                    composer.k0(clickTracker);
                    followClick = clickTracker;
                }
                Function0 onFollowButtonClick = (Function0) followClick;
                composer.p(false);
                BaseDecoder.FollowButton(keyword, followed, onFollowButtonClick, null, composer, 0);
            }
            composer.p(false);
            composer.Z(1117907032);
            AlloxOverlay ad = this.ad;
            // Both conditions must hold, a non-null ad and a load state that is an r8.v_2;
            // otherwise nothing of the ad branch runs.
            if (ad != null && (pagingItems.e().a instanceof r8.v_2)) {
                b80.g_2.d(null, 0.0f, 0L, composer, 0, 7);
                composer.Z(1117914462);
                Function2 onAdEvent = this.onAdEvent;
                boolean adChanged = composer.h(onAdEvent) | composer.f(ad);
                Object adEffect = composer.N();
                if (adChanged || adEffect == empty) {
                    adEffect = new SuspendRunner(onAdEvent, ad, null, 1);
                    composer.k0(adEffect);
                }
                // The stored object is cast to w30.l, so SuspendRunner has to be one or this cast
                // throws ClassCastException.
                w30.l adLoader = (w30.l) adEffect;
                composer.p(false);
                ApsUrlUtils.AdBanner(ad, adLoader, null, null, composer, 0, 12);
            }
            composer.p(false);
            // Closes the column node; the snackbar below is emitted inside the box but outside the
            // column.
            composer.p(true);
            h0.u_2 boxScope = h0.u_2.a;
            // The snackbar modifier adds padding 8 to the base modifier, aligns it in the box with
            // x1.c_2.S, and passes minWidth 0 and 480 to c2_2.s.
            x1.t_2 paddedModifier = h0.f_2.y(modifier, 8);
            x1.j_2 alignment = x1.c_2.S;
            x1.t_2 alignedModifier = boxScope.a(paddedModifier, alignment);
            float minWidth = 0.0f;
            x1.t_2 snackbarModifier = c2_2.s(alignedModifier, minWidth, 480, 1);
            // The content is the static IconColors.snackbarContent, so no new object is made on
            // each pass.
            r1.c_2 snackbarContent = IconColors.snackbarContent;
            BaseDecoder.SnackbarArea(this.snackbar, snackbarModifier, snackbarContent, composer, 390);
            composer.p(true);
        }
        // Both the skip path and the full layout return Unit.INSTANCE as the Function2 result.
        return Unit.INSTANCE;
    }
}
