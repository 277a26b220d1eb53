/*
 * Composable body of the ranking screen. Inside an outer column it emits one box holding the
 * period header and, while the expanded state is true, a divider, then a second box holding the
 * ranking pager. Each callback handed to the header and pager is stored in the composer and reused
 * across recompositions. It is rebuilt only when the values it captures change, or when nothing
 * was stored yet. The state objects passed at construction are shared with those callbacks, and
 * this body reads the same states to set the header's expanded flag, the divider and the pager's
 * inputs.
 */
package app.ranking.ui;

import app.analytics2.AnalyticsService;

import callbacks.PeriodSelectCallback;

import com.google.android.gms.internal.measurement.g5_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import common.StateUpdateLambda;

import animation.sheet.w2_2;

import h0.c2_2;
import h0.g1_2;

import app.state.o1_2;
import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rankinglist.RankingHeaderKt;

import rankingpager.RankingPagerKt;

import shared.AnalyticsAction;
import shared.ToggleStateFunction;

import theme.AppColors;
import theme.ThemeLocals;

import ui.layout.q0_2;

public final class RankingScreen implements Function2 {
    /**
     * Used twice: it is combined with a weight of 1.0 for the pager box, and it is also passed
     * into RankingPager itself.
     */
    public final e1.l modifier;
    public final z0_2 viewModelState;
    public final RankingTabViewModel viewModel;
    public final AnalyticsService analyticsTracker;
    public final ScreenName screen;
    public final z0_2 currentScreen;
    /**
     * Read for the header's expanded flag, for whether the divider appears and as a pager input;
     * it is also captured by the header click action and the page toggle.
     */
    public final z0_2 isExpanded;
    public final z0_2 hasTabs;
    public final boolean isEnabled;
    public final Function0 onBack;
    /**
     * Captured by the page toggle and tab click callbacks, and read as the pager's compact flag.
     */
    public final z0_2 isCompact;

    public RankingScreen(e1.l modifier, z0_2 viewModelState, RankingTabViewModel viewModel,
            AnalyticsService analyticsTracker, ScreenName screen, z0_2 currentScreen,
            z0_2 isExpanded, z0_2 hasTabs, boolean isEnabled,
            Function0 function, z0_2 isCompact) {
        this.modifier = modifier;
        this.viewModelState = viewModelState;
        this.viewModel = viewModel;
        this.analyticsTracker = analyticsTracker;
        this.screen = screen;
        this.currentScreen = currentScreen;
        this.isExpanded = isExpanded;
        this.hasTabs = hasTabs;
        this.isEnabled = isEnabled;
        onBack = function;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.C() returns true, composer.T()
        // is called and nothing is emitted; any other flag value rebuilds the whole tree below.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            h0.w_2 columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            x1.q_2 emptyModifier = x1.q_2.d;
            x1.t_2 columnModifier = x1.a_2.c(composer, emptyModifier);
            x2.h_2.M.getClass();
            x2.f_2 nodeFactory = x2.g_2.b;
            // The same node pattern is used three times: nodeFactory is passed to composer.k only
            // when composer.S is true, and composer.n0 is called otherwise. Either way, the
            // policy, local map, key hash and modifier are then applied through the g_2 setter
            // values.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            x2.e_2 setPolicy = x2.g_2.g;
            j1.j_2.F(composer, columnPolicy, setPolicy);
            x2.e_2 setLocalMap = x2.g_2.f;
            j1.j_2.F(composer, localMap, setLocalMap);
            Integer integer = hashCode;
            x2.e_2 setKeyHash = x2.g_2.j;
            j1.j_2.x(composer, integer, setKeyHash);
            x2.d_2 applyKeyHash = x2.g_2.k;
            j1.j_2.B(composer, applyKeyHash);
            x2.e_2 setModifier = x2.g_2.d;
            j1.j_2.F(composer, columnModifier, setModifier);
            x1.j_2 topStart = x1.c_2.d;
            q0_2 boxPolicy = h0.r_2.d(topStart, false);
            int hashCode1 = Long.hashCode(composer.T);
            o1_2 localMap1 = composer.l();
            x1.t_2 boxModifier = x1.a_2.c(composer, emptyModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, boxPolicy, setPolicy);
            j1.j_2.F(composer, localMap1, setLocalMap);
            sy.a_2.l(hashCode1, composer, setKeyHash, composer, applyKeyHash);
            j1.j_2.F(composer, boxModifier, setModifier);
            y2_2 uiState = viewModelState;
            // The selected period is read from the view model state here for the header, and read
            // again below for the pager.
            RankingPeriod period = ((RankingUiState) uiState.getValue()).selectedPeriod;
            composer.Z(-1579654032);
            boolean changedState = composer.f(uiState);
            RankingTabViewModel viewModel = this.viewModel;
            boolean changedViewModel = changedState | composer.h(viewModel);
            AnalyticsService tracker = this.analyticsTracker;
            boolean changedTracker = changedViewModel | composer.h(tracker);
            ScreenName screen = this.screen;
            boolean changedScreen = changedTracker | composer.h(screen);
            Object remembered = composer.N();
            j1.g_2 empty = j1.n_2.a;
            z0_2 currentScreenState = currentScreen;
            // A new PeriodSelectCallback is built and stored through composer.k0 when any of the
            // four change checks reported true or when composer.N() returned j1.n_2.a; otherwise
            // the stored object is reused.
            if (changedScreen || remembered == empty) {
                remembered = new PeriodSelectCallback(viewModel, tracker, screen, uiState, currentScreenState, 5);
                composer.k0(remembered);
            }
            Function1 onPeriodSelected = (Function1) remembered;
            boolean changedForAction = sy.a_2.q(composer, false, -1579615666, tracker) | composer.h(screen);
            Object rememberedAction = composer.N();
            z0_2 expandedField = isExpanded;
            z0_2 expandedState;
            // Both branches set expandedState to isExpanded; on the rebuild path the assignment
            // sits inside the AnalyticsAction arguments.
            if (!changedForAction && rememberedAction != empty) {
                expandedState = expandedField;
            } else {
                rememberedAction = new AnalyticsAction(tracker, screen, expandedState = expandedField,
                        currentScreenState, 10, false);
                composer.k0(rememberedAction);
            }
            Function0 onHeaderClick = (Function0) rememberedAction;
            composer.p(false);
            RankingHeaderKt.RankingHeader(period, onPeriodSelected, onHeaderClick, (Boolean) expandedState.getValue(),
                    null, composer, 0);
            composer.Z(-1579597071);
            // The divider, 2 thick and in the theme's divider colour, appears only while
            // isExpanded is true at this composition.
            if ((Boolean) expandedState.getValue()) {
                float thickness = 2;
                w2_2.c(c2_2.e(h0.f_2.C(emptyModifier, 0.0F, thickness, 0.0F, 0.0F, 13), thickness).c(c2_2.a),
                        ((AppColors) composer.j(ThemeLocals.LocalColors)).getDividerColor(),
                        e2.t_2.f, 0, 0.0F, composer, 390, 24);
            }
            composer.p(false);
            composer.p(true);
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            g1_2 weight = new g1_2(1.0F, true);
            e1.l modifier = this.modifier;
            x1.t_2 contentModifier = h0.f_2.t(g5_2.Y(weight, modifier, true));
            q0_2 contentPolicy = h0.r_2.d(topStart, false);
            int hashCode2 = Long.hashCode(composer.T);
            o1_2 localMap2 = composer.l();
            x1.t_2 materializedContent = x1.a_2.c(composer, contentModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, contentPolicy, setPolicy);
            j1.j_2.F(composer, localMap2, setLocalMap);
            sy.a_2.l(hashCode2, composer, setKeyHash, composer, applyKeyHash);
            j1.j_2.F(composer, materializedContent, setModifier);
            // The pager inputs are read from the states at this composition: hasTabs, isExpanded,
            // isCompact and the selected period once more.
            boolean booleanValue = (Boolean) hasTabs.getValue();
            boolean booleanValue1 = (Boolean) expandedState.getValue();
            z0_2 compactState = isCompact;
            boolean booleanValue2 = (Boolean) compactState.getValue();
            RankingPeriod period1 = ((RankingUiState) uiState.getValue()).selectedPeriod;
            composer.Z(-1579552820);
            boolean changedScreen1 = composer.h(screen);
            Object rememberedTabSelected = composer.N();
            // onTabSelected captures only the screen, so it is rebuilt only when the screen
            // changes or when nothing was stored.
            if (changedScreen1 || rememberedTabSelected == empty) {
                rememberedTabSelected = new kotlin.collections.a_2(screen, 21);
                composer.k0(rememberedTabSelected);
            }
            Function1 onTabSelected = (Function1) rememberedTabSelected;
            // The page toggle, tab click and swipe callbacks have no change checks; each is built
            // only when the composer returns j1.n_2.a for its slot.
            Object rememberedToggle = sy.a_2.e(-1579564923, composer, false);
            if (rememberedToggle == empty) {
                rememberedToggle = new ToggleStateFunction(expandedState, compactState);
                composer.k0(rememberedToggle);
            }
            d40.f_2 toggleFunction = (d40.f_2) rememberedToggle;
            composer.p(false);
            Function1 onPageChanged = (Function1) toggleFunction;
            composer.Z(-1579556260);
            Object rememberedTabClick = composer.N();
            if (rememberedTabClick == empty) {
                rememberedTabClick = new StateUpdateLambda(compactState, 29);
                composer.k0(rememberedTabClick);
            }
            Function1 onTabClick = (Function1) rememberedTabClick;
            Object rememberedSwipe = sy.a_2.e(-1579550533, composer, false);
            if (rememberedSwipe == empty) {
                rememberedSwipe = new StateSetterLambda(currentScreenState, 0);
                composer.k0(rememberedSwipe);
            }
            Function1 onSwipe = (Function1) rememberedSwipe;
            composer.p(false);
            // RankingPager is called directly here with null for the two arguments after onSwipe,
            // whereas RankingTabsContent passes its own content modifier and view model in those
            // places.
            RankingPagerKt.RankingPager(booleanValue, onTabSelected, onPageChanged, onTabClick, booleanValue1,
                    booleanValue2, isEnabled, onBack, modifier, period1, onSwipe, null, null, composer, 221238);
            composer.p(true);
            composer.p(true);
        }
        return Unit.a;
    }
}
