/*
 * Renders one composable into the Composer given as the first argument, passing it the stored
 * Modifier and a changed-flags value; kind, fixed at construction, selects among twenty targets.
 * Each branch casts the second argument to Integer without using its value, computes flags with
 * updateChangedFlags, calls its target and returns Unit.INSTANCE. Kinds 0–18 each have a branch;
 * every other value, negatives included, reaches AdDisplayId.AdDisplayPlaceholder.
 */
package actions;

import ads.AdDisplayId;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y3_2;

import app.topbar.RankingBadgeComposables;
import app.compose.timeline.TimelineHelpers;
import app.ui.util.AppUtils;
import app.ui.search.SearchComposeKt;
import app.ui.search.BlobCodec;
import frame.FrameComposables;
import network.ConnectionUtil;
import query.QueryParams;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Implements Function2 so an instance can be passed where a two-argument callback is expected;
 * both arguments are typed Object and cast inside each branch.
 */
public final class IndexedActionDispatch implements Function2 {
    /**
     * Final, so one instance always renders the same target; switching targets needs a new
     * instance.
     */
    public final int kind;
    /**
     * Handed unchanged to the selected target; each branch copies it into a local first.
     */
    public final Modifier target;

    public IndexedActionDispatch(Modifier modifier3, int index, int kind) {
        this.kind = kind;
        this.target = modifier3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Recomputed from a constant in each branch, never from the Integer argument.
        int flags;
        switch (this.kind) {
            case 0:
                // obj must be an Composer; any other type throws ClassCastException before anything is
                // drawn.
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Constant 1 here and in most branches, while cases 5 and 14 pass 7; the returned
                // value goes to the target as its final argument.
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier3 = this.target;
                // Cases 0 and 1 both target CouponScreens with the same Modifier, Composer, int
                // call shape.
                CouponScreens.NotFoundContent(modifier3, composer, flags);
                // Every branch returns Unit.INSTANCE, so callers get no result that depends on
                // kind.
                return Unit.INSTANCE;

            case 1:
                // A null second argument also fails in the next line, since getClass is invoked on
                // the cast result.
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier2 = this.target;
                CouponScreens.ErrorCouponContent(modifier2, composer2, flags);
                return Unit.INSTANCE;

            case 2:
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier4 = this.target;
                // Cases 2 and 3 both call into h4_2, through m and o respectively.
                h4_2.m(modifier4, composer3, flags);
                return Unit.INSTANCE;

            case 3:
                final Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier5 = this.target;
                h4_2.o(modifier5, composer4, flags);
                return Unit.INSTANCE;

            case 4:
                final Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier6 = this.target;
                RankingBadgeComposables.WeeklyLabel(modifier6, composer5, flags);
                return Unit.INSTANCE;

            case 5:
                final Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // First of the two constants that differ from 1; the other is in case 14.
                flags = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier modifier7 = this.target;
                // The target takes the Modifier first, the Composer second and the flags last,
                // like every other branch.
                TimelineHelpers.renderIcon(modifier7, composer6, flags);
                return Unit.INSTANCE;

            case 6:
                final Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier8 = this.target;
                // Cases 6 and 7 both go to AppUtils, with RegionEmptyMessage and
                // SearchNotFoundMessage respectively.
                AppUtils.RegionEmptyMessage(modifier8, composer7, flags);
                return Unit.INSTANCE;

            case 7:
                final Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier9 = this.target;
                AppUtils.SearchNotFoundMessage(modifier9, composer8, flags);
                return Unit.INSTANCE;

            case 8:
                final Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier10 = this.target;
                SearchComposeKt.EmptySearchResult(modifier10, composer9, flags);
                return Unit.INSTANCE;

            case 9:
                final Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier11 = this.target;
                // Case 9 calls d_2.p in the com.bumptech.glide package with the same three
                // arguments.
                com.bumptech.glide.d_2.p(modifier11, composer10, flags);
                return Unit.INSTANCE;

            case 10:
                final Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier12 = this.target;
                // Cases 10 to 13 each go to a different holder: BlobCodec, FrameComposables,
                // AdDisplayId and QueryParams.
                BlobCodec.BlobContent(modifier12, composer11, flags);
                return Unit.INSTANCE;

            case 11:
                final Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier13 = this.target;
                FrameComposables.FrameContent(modifier13, composer12, flags);
                return Unit.INSTANCE;

            case 12:
                final Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier14 = this.target;
                // AdDisplayId is reached from two places: this branch for case 12 and the default
                // branch for every unmatched kind.
                AdDisplayId.AdDisplayContent(modifier14, composer13, flags);
                return Unit.INSTANCE;

            case 13:
                final Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier15 = this.target;
                QueryParams.QueryContent(modifier15, composer14, flags);
                return Unit.INSTANCE;

            case 14:
                final Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes 7 again, matching case 5; all other branches pass 1.
                flags = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier modifier16 = this.target;
                ConnectionUtil.ConnectionContent(modifier16, composer15, flags);
                return Unit.INSTANCE;

            case 15:
                final Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier17 = this.target;
                // Cases 15 to 18 all call into y3_2, through o, v, x and c in that order.
                y3_2.o(modifier17, composer16, flags);
                return Unit.INSTANCE;

            case 16:
                final Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier18 = this.target;
                y3_2.v(modifier18, composer17, flags);
                return Unit.INSTANCE;

            case 17:
                final Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier19 = this.target;
                y3_2.x(modifier19, composer18, flags);
                return Unit.INSTANCE;

            case 18:
                final Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier20 = this.target;
                y3_2.c(modifier20, composer19, flags);
                return Unit.INSTANCE;

            // Reached by any kind outside 0–18, so an out-of-range kind draws this placeholder
            // rather than throwing.
            default:
                final Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier modifier21 = this.target;
                AdDisplayId.AdDisplayPlaceholder(modifier21, composer20, flags);
                return Unit.INSTANCE;
        }
    }
}
