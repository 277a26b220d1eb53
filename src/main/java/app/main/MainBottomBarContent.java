package app.main;

import app.topbar.RankingBadgeComposables;

import app.ui2.ForwardingCallback;

import app.base2.CampaignBadgeData;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList;

import content.QueryParams;

import ads.source.types.EditionType;

import app.ranking.RankingBadgeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that lays out a column. The main content is weighted to fill the remaining
 * height, and the bottom bar below it has a fixed height.
 */
public final class MainBottomBarContent implements Function2 {
    public final MainUiState uiState;
    public final boolean visible;
    public final boolean screenName;
    public final Function0 isLoadOrRefresh;
    public final Function0 isLoggedIn;
    public final Function0 finishApp;
    public final Function0 securePreferences;
    public final Function0 adState;
    public final Function0 context;
    public final Function0 adView;
    public final Function0 crashReportLogger;
    public final Function1 firstLaunch;
    public final Function1 rollingString;
    public final Function1 onLogoClick;
    public final Function1 isLoadOrRefresh2;
    public final Function1 date;
    public final Function1 onTabReselected;

    public MainBottomBarContent(MainUiState mainUiState, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16) {
        this.uiState = mainUiState;
        this.visible = z;
        this.screenName = z2;
        this.isLoadOrRefresh = function0;
        this.isLoggedIn = function02;
        this.finishApp = function03;
        this.securePreferences = function04;
        this.adState = function05;
        this.context = function06;
        this.adView = function07;
        this.crashReportLogger = function08;
        this.firstLaunch = function1;
        this.rollingString = function12;
        this.onLogoClick = function13;
        this.isLoadOrRefresh2 = function14;
        this.date = function15;
        this.onTabReselected = function16;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Flags 6 (binary 110) give 2 and may skip, while flags 7 give 3 and
        // always run.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            // Column holding the weighted main content, a divider and the bottom bar.
            h0.f0_2 fillModifier = h0.c2_2.c;
            h0.w_2 measurePolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            j1.o1_2 l3 = composer.l();
            x1.t_2 modifier3 = x1.a_2.c(composer, fillModifier);
            x2.h_2.M.getClass();
            x2.f_2 factory = x2.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, measurePolicy, x2.g_2.g);
            j1.j_2.F(composer, l3, x2.g_2.f);
            j1.j_2.x(composer, hashCode, x2.g_2.j);
            j1.j_2.B(composer, x2.g_2.k);
            j1.j_2.F(composer, modifier3, x2.g_2.d);
            MainUiState mainUiState = this.uiState;
            ListItem modelClass = mainUiState.content;
            x1.t_2 modifier32 = h0.c2_2.a;
            // Weights must be greater than zero. The literal 1.0 always passes, so this message is
            // never raised here.
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 gives the main content the space left after the divider and the bar.
            x1.t_2 weightedModifier = modifier32.c(new h0.g1_2(1.0f, true));
            // MainContent receives the weighted modifier rather than one from a caller, so its
            // height depends on this column.
            QueryParams.MainContent(modelClass, this.visible, this.screenName, this.isLoadOrRefresh, this.isLoggedIn, this.finishApp, this.securePreferences, this.adState, this.context, this.adView, this.crashReportLogger, this.firstLaunch, this.rollingString, this.onLogoClick, this.isLoadOrRefresh2, this.date, weightedModifier, composer, 0);
            b80.g_2.d(null, 0.0f, 0L, composer, 0, 7);
            RankingBadgeState rankingBadgeState = mainUiState.rankingBadgeState;
            MainBottomBarItemList bottomBarItemList = mainUiState.bottomBarItemList;
            ListItem modelClass2 = mainUiState.content;
            CampaignBadgeData campaignBadgeData = mainUiState.campaignBadgeData;
            boolean latestIssue = mainUiState.hasUnreadEditions;
            EditionType edition = mainUiState.currentEditionType;
            // The bar height is fixed at 56 regardless of its content.
            x1.t_2 modifier33 = h0.c2_2.e(modifier32, 56);
            composer.Z(1599235145);
            Function1 function1 = this.onTabReselected;
            boolean changed = composer.f(function1);
            Object rememberedValue = composer.N();
            // The wrapper is rebuilt only when onTabReselected changes or nothing has been stored
            // yet. Otherwise the stored instance is reused, so the bar gets the same callback
            // object on every recomposition.
            if (changed || rememberedValue == j1.n_2.a) {
                rememberedValue = new ForwardingCallback(function1, 7);
                composer.k0(rememberedValue);
            }
            Function1 isGuidReset = (Function1) rememberedValue;
            composer.p(false);
            MainBottomBarItemList.Companion companion = MainBottomBarItemList.Companion;
            RankingBadgeComposables.BottomBarContent(rankingBadgeState, bottomBarItemList, modelClass2, campaignBadgeData, edition, latestIssue, isGuidReset, modifier33, composer, 12582976);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
