/*
 * Composable body of the web page screen, run by l() with a composer and a flags integer. Inside
 * one layout node it emits, in order: a top bar showing the urlState value and the source URL; a
 * weighted box that holds either the WebView or, when urlSource is a LoadErrorEvent, a network or
 * certificate error view; a LoadingProgress overlay whenever the weight state is non-zero; the
 * b80.g_2.d element; and a bottom bar fed by pageInfoState. Each callback passed down is cached
 * through composer.N() and composer.k0(). It is rebuilt only when a change check on its captured
 * inputs reports true or the cached slot still holds the j1.n_2.a marker.
 */
package app.webview;

import android.webkit.WebView;

import app.analytics2.AnalyticsService;

import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException;
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException;

import h0.c2_2;
import h0.g1_2;

import helpers.ComposeRememberUtils;

import app.state.e1_2;
import app.state.o1_2;
import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.search.BlobCodec;

import app.sheet.ScreenLambda;

import tabs.WebViewNavState;

import app.terms.EventClickAction;
import app.terms.ViewWrapperFunction;

public final class WebViewContent implements Function2
{
    public final UrlSource urlSource;
    public final Function1 onNavigate;
    public final AnalyticsService eventSink;
    public final WebView webView;
    public final Function1 onBack;
    public final z0_2 urlState;
    public final z0_2 clickState;
    public final z0_2 pageInfoState;
    public final e1_2 weight;

    public WebViewContent(UrlSource urlSource, Function1 onNavigate, AnalyticsService eventSink, WebView webView, Function1 onBack, z0_2 urlState, z0_2 clickState, z0_2 pageInfoState, e1_2 weight) {
        this.urlSource = urlSource;
        this.onNavigate = onNavigate;
        this.eventSink = eventSink;
        this.webView = webView;
        this.onBack = onBack;
        this.urlState = urlState;
        this.clickState = clickState;
        this.pageInfoState = pageInfoState;
        this.weight = weight;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        j1.s_2 composer = (j1.s_2) arg1;
        // The body is skipped only when the low two bits of arg2 equal 2 and composer.C() is true.
        // For example, arg2 = 2 with C() true goes to composer.T(), while arg2 = 3 always
        // composes.
        if ((((Number) arg2).intValue() & 3) != 2 || !composer.C()) {

            h0.w_2 rowLayout = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);

            int compositionId = Long.hashCode(composer.T);
            o1_2 currentCompositionLocals = composer.l();
            x1.t_2 rowModifier = x1.a_2.c(composer, x1.q_2.d);

            x2.h_2.M.getClass();
            // The same applier and setter constants (setMeasurePolicy, setLocals,
            // setCompositeHash, setModifier) are reused for the nested box node further down.
            x2.f_2 applier = x2.g_2.b;
            composer.d0();

            // The outer node is opened through k(applier) when composer.S is true and through n0()
            // otherwise; the nested box repeats the same choice.
            if (composer.S) {
                composer.k(applier);
            } else {
                composer.n0();
            }

            x2.e_2 setMeasurePolicy = x2.g_2.g;
            j1.j_2.F(composer, rowLayout, setMeasurePolicy);
            x2.e_2 setLocals = x2.g_2.f;
            j1.j_2.F(composer, currentCompositionLocals, setLocals);
            Integer compositionIdBoxed = compositionId;
            x2.e_2 setCompositeHash = x2.g_2.j;
            j1.j_2.x(composer, compositionIdBoxed, setCompositeHash);
            x2.d_2 composeCallback = x2.g_2.k;
            j1.j_2.B(composer, composeCallback);
            x2.e_2 setModifier = x2.g_2.d;
            j1.j_2.F(composer, rowModifier, setModifier);

            x1.t_2 marginModifier = c2_2.b(h0.f_2.D(), 0.0F, 48, 1);

            x1.t_2 fillModifier = c2_2.a;
            x1.t_2 mergedModifier = marginModifier.c(fillModifier);

            String currentUrl = (String) this.urlState.getValue();
            UrlSource urlProvider = this.urlSource;
            String targetUrl = urlProvider.getUrl();
            // A null URL from the source becomes the empty string before it reaches WebViewTopBar.
            if (targetUrl == null) {
                targetUrl = "";
            }

            Function1 navigateCallback = this.onNavigate;
            composer.Z(-2144256077);
            // The | operator evaluates both the f check on onNavigate and the h check on eventSink
            // on every pass. The EventClickAction is rebuilt when either check reports a change,
            // or on the first pass when the slot holds the j1.n_2.a marker.
            boolean composerNeedsUpdate = composer.f(navigateCallback);
            AnalyticsService analyticsService = this.eventSink;
            boolean serviceNeedsUpdate = composer.h(analyticsService);
            composerNeedsUpdate = composerNeedsUpdate | serviceNeedsUpdate;
            Object composerValue = composer.N();
            j1.g_2 emptyAction = j1.n_2.a;

            if (composerNeedsUpdate || composerValue == emptyAction) {
                // Variant 1 of EventClickAction captures the analytics service, clickState and the
                // navigate callback.
                Object eventAction = new EventClickAction(1, analyticsService, this.clickState, navigateCallback);
                composer.k0(eventAction);
                composerValue = eventAction;
            }
            composer.p(false);

            Function0 clickAction = (Function0) composerValue;
            BlobCodec.WebViewTopBar(0, composer, currentUrl, targetUrl, clickAction, mergedModifier);

            float weightedSize = 1.0F;

            if (!(weightedSize > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }

            // The box gets a weight of 1.0 with the true flag and shares fillModifier with the top
            // bar.
            x1.t_2 combinedWeightModifier = fillModifier.c(new g1_2(weightedSize, true));

            x1.j_2 alignmentKind = x1.c_2.d;
            v2.q0_2 layoutPlaceable = h0.r_2.d(alignmentKind, false);

            int nestedCompositionId = Long.hashCode(composer.T);
            o1_2 nestedLocals = composer.l();
            x1.t_2 nestedModifier = x1.a_2.c(composer, combinedWeightModifier);
            composer.d0();

            if (composer.S) {
                composer.k(applier);
            } else {
                composer.n0();
            }

            j1.j_2.F(composer, layoutPlaceable, setMeasurePolicy);
            j1.j_2.F(composer, nestedLocals, setLocals);
            // Applies the nested node's composite key hash through the helper, in place of the
            // separate x and B calls used for the outer node.
            ComposeRememberUtils.applyCompositeKeyHash(nestedCompositionId, composer, setCompositeHash, composer, composeCallback);
            j1.j_2.F(composer, nestedModifier, setModifier);

            UrlSource urlSourceObj = this.urlSource;
            // This test picks which content fills the weighted box; any UrlSource other than
            // LoadErrorEvent shows the live WebView.
            boolean isLoadError = urlSourceObj instanceof LoadErrorEvent;
            WebView savedWebView = this.webView;
            Function1 backCallback = this.onBack;
            h0.u_2 boxAlignment = h0.u_2.a;
            y2_2 pageInfoStateReader = this.pageInfoState;

            if (isLoadError) {
                composer.Z(-870307545);
                LoadErrorEvent loadError = (LoadErrorEvent) urlSourceObj;
                // Ordinal 0 of errorType selects the network-error view and ordinal 1 the
                // certificate-error view. Any other ordinal throws through unexpectedBranch.
                int errorType = loadError.errorType.ordinal();

                if (errorType == 0) {
                    composer.Z(-870260270);
                    NetworkErrorException networkError = new NetworkErrorException(7, null, null);
                    x1.t_2 boxModifier = boxAlignment.b();

                    composer.Z(-28062717);
                    Object callbackContext = this.urlSource;
                    boolean contextChanged = composer.h(callbackContext) | composer.f(backCallback);
                    Object backClickValue = composer.N();

                    // The back handler is rebuilt when urlSource or onBack changes; variant 0 of
                    // WebViewClickHandler produces the EventTransition for this view.
                    if (contextChanged || backClickValue == emptyAction) {
                        Function0 backClickCallback = new WebViewClickHandler(this.urlSource, this.onBack, 0);
                        composer.k0(backClickCallback);
                        backClickValue = backClickCallback;
                    }
                    Function0 onBackClick = (Function0) backClickValue;
                    composer.p(false);

                    composer.Z(-28069249);
                    Object navContext = this.onNavigate;
                    Object urlContext = this.urlSource;
                    boolean nav1Changed = composer.f(navContext);
                    boolean nav2Changed = composer.h(urlContext);
                    boolean navChanged = nav1Changed | nav2Changed;
                    Object navValue = composer.N();

                    if (navChanged || navValue == emptyAction) {
                        // Variant 1 passes the error URL to onNavigate wrapped in AuthResponse;
                        // the handler is rebuilt when onNavigate or urlSource changes.
                        Function0 navCallback = new WebViewClickHandler(this.onNavigate, this.urlSource, 1);
                        composer.k0(navCallback);
                        navValue = navCallback;
                    }
                    Function0 onNavClick = (Function0) navValue;
                    composer.p(false);

                    // The error view receives the exception, the two handlers and the box-aligned
                    // modifier.
                    com.bumptech.glide.c_2.i(networkError, onBackClick, onNavClick, boxModifier, false, composer, 0, 16);
                    composer.p(false);
                    Unit unit = Unit.a;

                } else {
                    if (errorType != 1) {
                        throw ComposeRememberUtils.unexpectedBranch(-28073773, composer, false);
                    }
                    composer.Z(-869026811);
                    // The WebView is stopped, and its navigation state is read into pageInfoState
                    // while this branch is composed. The write happens again on every composition
                    // that reaches this branch.
                    savedWebView.stopLoading();

                    WebViewNavState navItems = new WebViewNavState(WebPageScreen.readNavigationState(savedWebView, this.urlSource));
                    this.pageInfoState.setValue(navItems);

                    CertificateException certError = new CertificateException(0);
                    x1.t_2 boxModifier = boxAlignment.b();

                    composer.Z(-28014589);
                    Object callbackContext = this.urlSource;
                    boolean contextChanged = composer.h(callbackContext) | composer.f(backCallback);
                    Object backClickValue = composer.N();

                    if (contextChanged || backClickValue == emptyAction) {
                        // Variant 2 builds the same EventTransition as variant 0, and variant 3
                        // (below) hands the URL to onNavigate wrapped in AuthConfigLoader.
                        Function0 backClickCallback = new WebViewClickHandler(this.urlSource, this.onBack, 2);
                        composer.k0(backClickCallback);
                        backClickValue = backClickCallback;
                    }
                    Function0 onBackClick = (Function0) backClickValue;
                    composer.p(false);

                    composer.Z(-28021214);
                    Object navContext = this.onNavigate;
                    Object urlContext = this.urlSource;
                    boolean nav1Changed = composer.f(navContext);
                    boolean nav2Changed = composer.h(urlContext);
                    boolean navChanged = nav1Changed | nav2Changed;
                    Object navValue = composer.N();

                    if (navChanged || navValue == emptyAction) {
                        Function0 navCallback = new WebViewClickHandler(this.onNavigate, this.urlSource, 3);
                        composer.k0(navCallback);
                        navValue = navCallback;
                    }
                    Function0 onNavClick = (Function0) navValue;
                    composer.p(false);

                    com.bumptech.glide.c_2.i(certError, onBackClick, onNavClick, boxModifier, false, composer, 0, 16);
                    composer.p(false);
                    Unit unit = Unit.a;
                }
                composer.p(false);

            } else {
                composer.Z(-867569501);
                composer.Z(-27984245);
                Object currentWebView = this.webView;
                boolean webViewChanged = composer.h(currentWebView);
                Object webViewValue = composer.N();

                // The WebView wrapper is keyed only on the WebView instance. The same this.webView
                // is handed on unless the field's object changes.
                if (webViewChanged || webViewValue == emptyAction) {
                    Function1 webViewCallback = new ViewWrapperFunction(this.webView, 1);
                    composer.k0(webViewCallback);
                    webViewValue = webViewCallback;
                }
                Function1 createWebView = (Function1) webViewValue;
                composer.p(false);

                x1.t_2 boxModifier = boxAlignment.b();

                // The cached Function1 and the box-aligned modifier, passed through b2.g_2.c, go
                // to y3.j_2.b.
                y3.j_2.b(createWebView, b2.g_2.c(boxModifier), null, composer, 0, 4);
                composer.p(false);
            }

            composer.Z(-27961159);
            e1_2 weightObj = this.weight;
            float weightValue = weightObj.g();

            // The progress overlay appears only while the weight state is non-zero. For example,
            // 0.0 hides it, and 0.4 shows LoadingProgress with 0.4, read again through g().
            if (weightValue != 0.0F) {
                // The overlay is aligned with the same alignment as the box's measure policy and
                // filled across by fillModifier.
                x1.t_2 boxAligned = boxAlignment.a(x1.q_2.d, alignmentKind);
                x1.t_2 paddedModifier = c2_2.e(boxAligned.c(fillModifier), 2);

                BlobCodec.LoadingProgress(this.weight.g(), paddedModifier, composer, 0);
            }

            composer.p(false);
            composer.p(true);

            b80.g_2.d(null, 0.0F, 0L, composer, 0, 7);

            x1.q_2 modifierBase = x1.q_2.d;
            x1.t_2 paddedModifier = h0.f_2.t(modifierBase).c(fillModifier);

            Object navItemsState = pageInfoStateReader.getValue();
            // pageInfoState must hold a WebViewNavState or null, otherwise this cast throws.
            WebViewNavState currentNavItems = (WebViewNavState) navItemsState;

            composer.Z(-2144093788);
            WebView callbackContext = this.webView;
            Function1 navContext = this.onNavigate;
            AnalyticsService serviceContext = this.eventSink;
            Function1 backContext = this.onBack;
            UrlSource sourceContext = this.urlSource;

            // Five change checks run with | so that all of them execute. The bottom bar's
            // ScreenLambda (variant 2) is rebuilt when the WebView, onNavigate, eventSink, onBack
            // or urlSource changes; clickState is captured but not checked.
            boolean changed1 = composer.h(callbackContext);
            boolean changed2 = composer.f(navContext);
            changed1 = changed1 | changed2;
            changed2 = composer.h(serviceContext);
            changed1 = changed1 | changed2;
            changed2 = composer.f(backContext);
            changed1 = changed1 | changed2;
            changed2 = composer.h(sourceContext);
            changed1 = changed1 | changed2;

            Object actionValue = composer.N();

            if (changed1 || actionValue == emptyAction) {
                actionValue = new ScreenLambda(callbackContext, navContext, serviceContext, backContext, this.clickState, sourceContext, 2);
                composer.k0(actionValue);
            }

            Function1 actionCallback = (Function1) actionValue;
            composer.p(false);

            BlobCodec.WebViewBottomBar(actionCallback, paddedModifier, currentNavItems, composer, 0);
            composer.p(true);
        } else {
            // Reached only in the skip case described above; nothing is emitted.
            composer.T();
        }
        return Unit.a;
    }
}
