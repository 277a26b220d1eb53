/*
 * Packages the inputs of one timeline screen as a Function2 that takes a Compose Composer and an
 * int. The constructor stores each input and the fields keep them unchanged. invoke hands them on
 * together with the composer, so the same references reach the renderer on every call.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.content.Context;

import app.compose.timeline.TimelineHelpers;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Forwards every captured value, in constructor order, to TimelineHelpers.renderTimelineContent and
 * draws nothing itself.
 */
public final class SubTabContent implements Function2 {
    /**
     * All fields are final and assigned only in the constructor; changing any input means building
     * a new SubTabContent.
     */
    public final b0.d2_2 state;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final ScreenName analyticsParam;
    public final Function0 onSearch;
    public final Function1 onTabSelect;
    /**
     * isLogin and showTutorial are the only primitive inputs. They sit between onTabSelect and
     * onAddTab in all three lists: the fields, the constructor and the call.
     */
    public final boolean isLogin;
    public final boolean showTutorial;
    public final Function0 onAddTab;
    /**
     * Typed by the empty TabSource interface, so any object implementing it is accepted.
     */
    public final TabSource tabSource;
    public final d2.c_2 hitRegion;
    public final SportsSubTabListData subTabData;
    public final Function0 onLogin;
    public final Function0 onDeleteTab;
    public final Function0 onMoveTab;
    /**
     * The only Function3 input; the rest of the callbacks are Function0 or Function1.
     */
    public final Function3 onSubTabTap;
    public final Function0 onRetryAchieve;
    public final Function0 onDismissDialog;
    public final d9.w_2 uiHelpers;
    /**
     * Holding the Context here keeps it reachable for as long as this object is.
     */
    public final Context context;
    public final Function0 onTopBarBack;
    public final Function0 onMore;
    public final Function1 onKeywordTap;
    /**
     * modifier is the last captured value and goes immediately before the composer in the call.
     */
    public final Modifier modifier;

    /**
     * Each parameter is assigned to the field of the same name. Adding an input means changing
     * this signature, the fields and the call in invoke together.
     */
    public SubTabContent(
            b0.d2_2 state,
            Function0 onDismiss,
            Function1 onSelect,
            Function1 onRetry,
            ScreenName analyticsParam,
            Function0 onSearch,
            Function1 onTabSelect,
            boolean isLogin,
            boolean showTutorial,
            Function0 onAddTab,
            TabSource tabSource,
            d2.c_2 hitRegion,
            SportsSubTabListData subTabData,
            Function0 onLogin,
            Function0 onDeleteTab,
            Function0 onMoveTab,
            Function3 onSubTabTap,
            Function0 onRetryAchieve,
            Function0 onDismissDialog,
            d9.w_2 uiHelpers,
            Context context,
            Function0 onTopBarBack,
            Function0 onMore,
            Function1 onKeywordTap,
            Modifier modifier,
            int n) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.analyticsParam = analyticsParam;
        this.onSearch = onSearch;
        this.onTabSelect = onTabSelect;
        this.isLogin = isLogin;
        this.showTutorial = showTutorial;
        this.onAddTab = onAddTab;
        this.tabSource = tabSource;
        this.hitRegion = hitRegion;
        this.subTabData = subTabData;
        this.onLogin = onLogin;
        this.onDeleteTab = onDeleteTab;
        this.onMoveTab = onMoveTab;
        this.onSubTabTap = onSubTabTap;
        this.onRetryAchieve = onRetryAchieve;
        this.onDismissDialog = onDismissDialog;
        this.uiHelpers = uiHelpers;
        this.context = context;
        this.onTopBarBack = onTopBarBack;
        this.onMore = onMore;
        this.onKeywordTap = onKeywordTap;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast with ClassCastException before
        // anything is passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller passes.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match renderTimelineContent exactly. Many neighbours share Function0
        // or Function1 types, so a swap still compiles but wires the wrong callback.
        TimelineHelpers.renderTimelineContent(
                state,
                onDismiss,
                onSelect,
                onRetry,
                analyticsParam,
                onSearch,
                onTabSelect,
                isLogin,
                showTutorial,
                onAddTab,
                tabSource,
                hitRegion,
                subTabData,
                onLogin,
                onDeleteTab,
                onMoveTab,
                onSubTabTap,
                onRetryAchieve,
                onDismissDialog,
                uiHelpers,
                context,
                onTopBarBack,
                onMore,
                onKeywordTap,
                modifier,
                composer,
                updateChangedFlags);
        // Returns Unit once the call returns; this object keeps no result from it.
        return Unit.INSTANCE;
    }
}
