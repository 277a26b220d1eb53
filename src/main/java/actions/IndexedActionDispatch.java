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

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.t_2;

/**
 * Picks one of twenty composables by kind and calls it with the held target, the composer and
 * flags.
 */
public final class IndexedActionDispatch implements Function2 {
    public final int kind;
    public final t_2 target;

    public IndexedActionDispatch(t_2 modifier3, int index, int kind) {
        this.kind = kind;
        this.target = modifier3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                // obj must be an s_2; any other type throws ClassCastException before anything is
                // drawn.
                final s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier3 = this.target;
                CouponScreens.NotFoundContent(modifier3, composer, flags);
                return Unit.INSTANCE;

            case 1:
                final s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier2 = this.target;
                CouponScreens.ErrorCouponContent(modifier2, composer2, flags);
                return Unit.INSTANCE;

            case 2:
                final s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier4 = this.target;
                h4_2.m(modifier4, composer3, flags);
                return Unit.INSTANCE;

            case 3:
                final s_2 composer4 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier5 = this.target;
                h4_2.o(modifier5, composer4, flags);
                return Unit.INSTANCE;

            case 4:
                final s_2 composer5 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier6 = this.target;
                RankingBadgeComposables.WeeklyLabel(modifier6, composer5, flags);
                return Unit.INSTANCE;

            case 5:
                final s_2 composer6 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(7);
                final t_2 modifier7 = this.target;
                TimelineHelpers.renderIcon(modifier7, composer6, flags);
                return Unit.INSTANCE;

            case 6:
                final s_2 composer7 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier8 = this.target;
                AppUtils.RegionEmptyMessage(modifier8, composer7, flags);
                return Unit.INSTANCE;

            case 7:
                final s_2 composer8 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier9 = this.target;
                AppUtils.SearchNotFoundMessage(modifier9, composer8, flags);
                return Unit.INSTANCE;

            case 8:
                final s_2 composer9 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier10 = this.target;
                SearchComposeKt.EmptySearchResult(modifier10, composer9, flags);
                return Unit.INSTANCE;

            case 9:
                final s_2 composer10 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier11 = this.target;
                com.bumptech.glide.d_2.p(modifier11, composer10, flags);
                return Unit.INSTANCE;

            case 10:
                final s_2 composer11 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier12 = this.target;
                BlobCodec.BlobContent(modifier12, composer11, flags);
                return Unit.INSTANCE;

            case 11:
                final s_2 composer12 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier13 = this.target;
                FrameComposables.FrameContent(modifier13, composer12, flags);
                return Unit.INSTANCE;

            case 12:
                final s_2 composer13 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier14 = this.target;
                AdDisplayId.AdDisplayContent(modifier14, composer13, flags);
                return Unit.INSTANCE;

            case 13:
                final s_2 composer14 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier15 = this.target;
                QueryParams.QueryContent(modifier15, composer14, flags);
                return Unit.INSTANCE;

            case 14:
                final s_2 composer15 = (s_2) obj;
                ((Integer) obj2).getClass();
                // Passes 7, not 1, matching case 5; reordering cases must keep this value attached
                // to ConnectionContent.
                flags = j1.j_2.I(7);
                final t_2 modifier16 = this.target;
                ConnectionUtil.ConnectionContent(modifier16, composer15, flags);
                return Unit.INSTANCE;

            case 15:
                final s_2 composer16 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier17 = this.target;
                y3_2.o(modifier17, composer16, flags);
                return Unit.INSTANCE;

            case 16:
                final s_2 composer17 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier18 = this.target;
                y3_2.v(modifier18, composer17, flags);
                return Unit.INSTANCE;

            case 17:
                final s_2 composer18 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier19 = this.target;
                y3_2.x(modifier19, composer18, flags);
                return Unit.INSTANCE;

            case 18:
                final s_2 composer19 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier20 = this.target;
                y3_2.c(modifier20, composer19, flags);
                return Unit.INSTANCE;

            // Covers kind 18's successor and every unlisted value, so an out-of-range kind renders
            // AdDisplayPlaceholder instead of failing.
            default:
                final s_2 composer20 = (s_2) obj;
                ((Integer) obj2).getClass();
                flags = j1.j_2.I(1);
                final t_2 modifier21 = this.target;
                AdDisplayId.AdDisplayPlaceholder(modifier21, composer20, flags);
                return Unit.INSTANCE;
        }
    }
}
