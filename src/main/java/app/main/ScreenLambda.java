/*
 * A restartable composable body that holds every argument of a QueryParams.MainContent call and
 * repeats that call when Compose invokes it with a composer. The ListItem, two booleans, eight
 * no-argument callbacks, five one-argument callbacks and the modifier are passed in field order.
 * MainBottomBarContent makes the same call directly, while this class replays it on restart. The
 * changed integer Compose passes to invoke is read and ignored.
 */
package app.main;

import content.QueryParams;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final ListItem state;
    public final boolean visible;
    public final boolean visible2;
    public final Function0 onBoardingActive;
    public final Function0 freeTrialOnBoardingActive;
    public final Function0 freeTrialOnBoardingShown;
    public final Function0 onSearchClick;
    public final Function0 lastVisitedOnBoardingShownState;
    public final Function0 welcomePerkOnBoardingShown;
    public final Function0 lastVisitedOnBoardingShown;
    public final Function0 onSettingsClick;
    public final Function1 darkThemeOnBoardingState;
    public final Function1 freeTrialOnBoardingCanceled;
    public final Function1 firstKisekaeNewsOnBoardingShown;
    public final Function1 isLoggedIn;
    public final Function1 isLoadOrRefresh;
    public final Modifier searchIcon;

    public ScreenLambda(ListItem listItem, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Modifier modifier, int i) {
        this.state = listItem;
        this.visible = z;
        this.visible2 = z2;
        this.onBoardingActive = function0;
        this.freeTrialOnBoardingActive = function02;
        this.freeTrialOnBoardingShown = function03;
        this.onSearchClick = function04;
        this.lastVisitedOnBoardingShownState = function05;
        this.welcomePerkOnBoardingShown = function06;
        this.lastVisitedOnBoardingShown = function07;
        this.onSettingsClick = function08;
        this.darkThemeOnBoardingState = function1;
        this.freeTrialOnBoardingCanceled = function12;
        this.firstKisekaeNewsOnBoardingShown = function13;
        this.isLoggedIn = function14;
        this.isLoadOrRefresh = function15;
        this.searchIcon = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the fixed value 1, Compose's force bit, rather than from stored flags,
        // so MainContent recomposes fully on every restart instead of skipping on unchanged
        // arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        QueryParams.MainContent(this.state, this.visible, this.visible2, this.onBoardingActive, this.freeTrialOnBoardingActive, this.freeTrialOnBoardingShown, this.onSearchClick, this.lastVisitedOnBoardingShownState, this.welcomePerkOnBoardingShown, this.lastVisitedOnBoardingShown, this.onSettingsClick, this.darkThemeOnBoardingState, this.freeTrialOnBoardingCanceled, this.firstKisekaeNewsOnBoardingShown, this.isLoggedIn, this.isLoadOrRefresh, this.searchIcon, composer, flags);
        return Unit.INSTANCE;
    }
}
