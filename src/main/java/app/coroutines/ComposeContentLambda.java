/*
 * Packs the arguments of one of seven rendering calls that take a Composer into a Function2, so
 * the call can be run later; mode picks the call. The constructors fill the shared fields first,
 * second, third and flag in different layouts, and l casts them back per mode. A field that holds
 * the wrong type for its mode therefore fails with ClassCastException only at render time. Each
 * call gets a fixed constant through ComposerKt.updateChangedFlags; the changed argument of the
 * constructors is never stored.
 */
package app.coroutines;

import app.analytics2.AnalyticsService;
import app.badge.flow.StateValue;
import app.compose.lambda.ComposableLambda;
import app.flow4.FlowHolder;
import app.region2.PrefectureRegion;
import app.result.FunctionHolder;
import app.state.Composer;
import app.state.ComposerKt;
import app.tabs3.TabAction;
import app.theme.ThemeHost;
import app.ui.layout.Modifier3;
import app.ui.search.BlobCodec;
import app.util3.AppUtils;
import animation.sheet.SheetContentKt;

import com.google.android.gms.internal.measurement.AppComposables;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    /**
     * Selects the branch in l; any value other than 0 to 5 falls into the default branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public final boolean flag;
    public final Object third;

    /**
     * Takes mode from its last argument, so the caller must match it to the branch that reads this
     * layout; changed is dropped.
     */
    public ComposeContentLambda(Object first, boolean flag1, FunctionHolder functionHolder,
                                Modifier3 m, int changed, int i) {
        this.mode = i;
        this.first = first;
        this.flag = flag1;
        this.second = functionHolder;
        this.third = m;
    }

    /**
     * Also takes mode from i. For mode 3 the branch expects a Function0 in first and a String in
     * second.
     */
    public ComposeContentLambda(Object first, Object second, boolean flag1, Modifier3 m, int changed, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.flag = flag1;
        this.third = m;
    }

    /**
     * Fixes mode 4, matching the PrefectureRegionItem branch, which reads first, second, third and
     * flag in exactly this layout.
     */
    public ComposeContentLambda(PrefectureRegion prefecture, Function1 function1, Modifier3 m,
                                boolean flag1, int changed) {
        this.mode = 4;
        this.first = prefecture;
        this.second = function1;
        this.third = m;
        this.flag = flag1;
    }

    /**
     * Fixes mode 1. The content lambda goes into first, which the SheetContent branch casts back
     * to ComposableLambda.
     */
    public ComposeContentLambda(boolean selected, Function1 function1, Modifier3 m,
                                ComposableLambda content, int changed) {
        this.mode = 1;
        this.flag = selected;
        this.second = function1;
        this.third = m;
        this.first = content;
    }

    /**
     * Fixes mode 2. Here the content lambda is kept in third, because the ThemedContainer branch
     * reads the state and the analytics service from first and second.
     */
    public ComposeContentLambda(boolean flag1, StateValue stateValue,
                                AnalyticsService analyticsService,
                                ComposableLambda content, int changed) {
        this.mode = 2;
        this.flag = flag1;
        this.first = stateValue;
        this.second = analyticsService;
        this.third = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return l(p1, p2);
    }

    public final Object l(Object p1, Object p2) {

        // Both casts fail fast: p1 must be a Composer and p2 an Integer, or a ClassCastException
        // is thrown. The value of p2 is otherwise ignored.
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        switch (this.mode) {
            case 0:
                SportsSubTabListKt.renderSubTabItem((SportsSubTabListData.SportsSubtabItem) this.first,
                        this.flag, (Function1) this.second, (Modifier3) this.third, composer,
                        ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SheetContentKt.SheetContent(this.flag, (Function1) this.second,
                        (Modifier3) this.third, (ComposableLambda) this.first, composer,
                        ComposerKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 2:
                ThemeHost.ThemedContainer(this.flag, (StateValue) this.first,
                        (AnalyticsService) this.second, (ComposableLambda) this.third, composer,
                        ComposerKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 3:
                AppComposables.TopBarUpdateButton((Function0) this.first, (String) this.second, this.flag,
                        (Modifier3) this.third, composer, ComposerKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 4:
                AppUtils.PrefectureRegionItem((PrefectureRegion) this.first, (Function1) this.second,
                        (Modifier3) this.third, this.flag, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                BlobCodec.render((TabAction) this.first, this.flag, (Function0) this.second,
                        (Modifier3) this.third, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Mode 6 and every unmatched value end here, so an unexpected mode renders through
            // f_2.l rather than failing.
            default:
                com.bumptech.glide.f_2.l((FlowHolder) this.first, (Function0) this.second,
                        this.flag, (Modifier3) this.third, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
