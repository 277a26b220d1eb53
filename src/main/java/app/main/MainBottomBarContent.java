/*
 * A composable body that lays out the main screen as one full-size column. The current content
 * from MainUiState takes all height left over through a weight of 1 and receives the two booleans
 * and thirteen callbacks unchanged. A horizontal divider follows, then a bottom bar of height 56
 * showing the ranking badge, item list, content, campaign badge, edition type and unread-editions
 * flag. Item clicks reach onBottomBarItemClick through a ForwardingCallback that is remembered
 * across recompositions.
 */
package app.main;

import app.topbar.RankingBadgeComposables;

import app.ui2.ForwardingCallback;

import app.base2.CampaignBadgeData;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList;

import content.QueryParams;

import ads.source.types.EditionType;

import app.ranking.RankingBadgeState;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.compose.ComposeCalls;
import app.ui.compose.ComposeNodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainBottomBarContent implements Function2 {
    public final MainUiState uiState;
    public final boolean visible;
    public final boolean screenName;
    public final Function0 isLoadOrRefresh;
    public final Function0 isLoggedIn;
    public final Function0 finishApp;
    public final Function0 onSearchClick;
    public final Function0 adState;
    public final Function0 context;
    public final Function0 adView;
    public final Function0 onSettingsClick;
    public final Function1 firstLaunch;
    public final Function1 rollingString;
    public final Function1 onLogoClick;
    public final Function1 isLoadOrRefresh2;
    public final Function1 date;
    public final Function1 onBottomBarItemClick;

    public MainBottomBarContent(MainUiState mainUiState, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16) {
        this.uiState = mainUiState;
        this.visible = z;
        this.screenName = z2;
        this.isLoadOrRefresh = function0;
        this.isLoggedIn = function02;
        this.finishApp = function03;
        this.onSearchClick = function04;
        this.adState = function05;
        this.context = function06;
        this.adView = function07;
        this.onSettingsClick = function08;
        this.firstLaunch = function1;
        this.rollingString = function12;
        this.onLogoClick = function13;
        this.isLoadOrRefresh2 = function14;
        this.date = function15;
        this.onBottomBarItemClick = function16;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean the caller reports no changed arguments, so when the
        // composer allows skipping, the whole column is left as it was and nothing is emitted
        // again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column holding the weighted main content, a divider and the bottom bar.
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Top arrangement with start alignment stacks the three children from the top in call
            // order.
            MeasurePolicy measurePolicy = ComposeNodes.columnPolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap l3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposeNodes.materialize(composer, fillModifier);
            Function0 factory = ComposeNodes.constructor();
            // A layout node opens here and must be closed by endNode at the end of this branch;
            // everything emitted in between becomes its children.
            composer.startReusableNode();
            // The node is created from the factory only on first insertion; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Applies the measure policy, composition locals, key hash and materialized modifier
            // to the node, whether it is new or reused.
            ComposeNodes.setLayoutNode(composer, measurePolicy, l3, hashCode, modifier3);
            MainUiState mainUiState = this.uiState;
            ListItem modelClass = mainUiState.getContent();
            Modifier modifier32 = Modifier.Companion;
            // Weight 1 with fill true makes the content take all the height that the divider and
            // the 56-high bar leave.
            Modifier weightedModifier = ColumnScopeInstance.INSTANCE.weight(modifier32, 1.0f, true);
            QueryParams.MainContent(modelClass, this.visible, this.screenName, this.isLoadOrRefresh, this.isLoggedIn, this.finishApp, this.onSearchClick, this.adState, this.context, this.adView, this.onSettingsClick, this.firstLaunch, this.rollingString, this.onLogoClick, this.isLoadOrRefresh2, this.date, weightedModifier, composer, 0);
            ComposeCalls.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
            RankingBadgeState rankingBadgeState = mainUiState.getRankingBadgeState();
            MainBottomBarItemList bottomBarItemList = mainUiState.getBottomBarItemList();
            // The content is read again for the bar, from the same MainUiState the main content
            // used.
            ListItem modelClass2 = mainUiState.getContent();
            CampaignBadgeData campaignBadgeData = mainUiState.getCampaignBadgeData();
            boolean latestIssue = mainUiState.getHasUnreadEditions();
            EditionType edition = mainUiState.getCurrentEditionType();
            Modifier modifier33 = ComposeCalls.height(modifier32, 56);
            // A replace group gives the remembered callback a stable slot; it is closed by
            // endReplaceGroup right after the lookup.
            composer.startReplaceGroup(1599235145);
            Function1 function1 = this.onBottomBarItemClick;
            boolean changed = composer.changedInstance(function1);
            Object rememberedValue = composer.rememberedValue();
            // The wrapper is rebuilt only when onBottomBarItemClick changes or nothing has been
            // stored yet. Otherwise the stored instance is reused, so the bar gets the same callback
            // object on every recomposition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ForwardingCallback(function1, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onItemClick = (Function1) rememberedValue;
            composer.endReplaceGroup();
            RankingBadgeComposables.BottomBarContent(rankingBadgeState, bottomBarItemList, modelClass2, campaignBadgeData, edition, latestIssue, onItemClick, modifier33, composer, 12582976);
            // Closes the node started above; without it the composer's node nesting would stay
            // open past this body.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
