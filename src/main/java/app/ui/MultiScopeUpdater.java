/*
 * Wraps one of five composable calls as a Function2 that is invoked with a ComposeContext and an
 * Integer. The constructor used decides kind: the AlloxOverlay constructor gives kind 4, the
 * RankingBar constructor gives kind 0, and the general constructor takes kind from the caller. The
 * owner, callback and region fields are typed as Object and are cast per kind in invoke. Kind 4
 * reaches the default branch, which renders ApsUrlUtils.OverlayContent.
 */
package app.ui;

import app.ui.search.BlobCodec;
import app.callback.OverlayHandler;
import app.core2.ApsUrlUtils;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import com.bumptech.glide.TimelineScreenUtilsKt;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import ads.source.types.AlloxOverlay;
import ads.source.types.RankingBar;
import geometry.HitRegion;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScopeUpdater implements Function2 {
    public final int kind;
    /**
     * Holds a RankingBar for kind 0, a Function0 for kinds 1 to 3, and an AlloxOverlay for the
     * default branch.
     */
    public final Object owner;
    /**
     * Holds a Function1 for kind 0, a ScreenName for kind 1, a HitRegion for kind 2, a Function0
     * for kind 3, and an OverlayHandler for the default branch.
     */
    public final Object callback;
    /**
     * Holds a Function2 for kind 0, a HitRegion for kinds 1 to 3, and an Integer for the default
     * branch.
     */
    public final Object region;
    public final Modifier3 state;
    public final int flags;
    public final int index;

    /**
     * Kind 4 has no case of its own, so it falls into the default branch. The region argument here
     * is an Integer and is passed to OverlayContent after state.
     */
    public MultiScopeUpdater(AlloxOverlay owner, OverlayHandler callback, Modifier3 state, Integer region, int flags, int index) {
        this.kind = 4;
        this.owner = owner;
        this.callback = callback;
        this.state = state;
        this.region = region;
        this.flags = flags;
        this.index = index;
    }

    /**
     * For kind 0 the constructor's flags travel as a normal argument to BlobCodec.bind. Its index
     * is the value that feeds updateChangedFlags.
     */
    public MultiScopeUpdater(RankingBar owner, Function1 callback, int flags, Modifier3 state, Function2 region, int index) {
        this.kind = 0;
        this.owner = owner;
        this.callback = callback;
        this.flags = flags;
        this.state = state;
        this.region = region;
        this.index = index;
    }

    /**
     * kind must be 1, 2 or 3 here, and callback must be the ScreenName, HitRegion or Function0
     * that kind expects.
     */
    public MultiScopeUpdater(Function0 owner, Object callback, HitRegion region, Modifier3 state, int flags, int index, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.region = region;
        this.state = state;
        this.flags = flags;
        this.index = index;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                RankingBar owner = (RankingBar) this.owner;
                Function1 callback = (Function1) this.callback;
                Function2 region = (Function2) this.region;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, this one ORs the lowest bit into index rather than
                // into flags, so index 6 gives changed input 7.
                int changed = ComposeFlags.updateChangedFlags(index | 1);
                BlobCodec.bind(owner, callback, flags, state, region, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Function0 owner2 = (Function0) this.owner;
                ScreenName screenName = (ScreenName) this.callback;
                HitRegion region2 = (HitRegion) this.region;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // From here on, flags gets the lowest bit set (for example 0 becomes 1), and index
                // is passed as the trailing argument.
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                TimelineScreenUtilsKt.ShowFontSizeTip(owner2, screenName, region2, state, composer2, changed2, index);
                return Unit.INSTANCE;
            case 2:
                Function0 owner3 = (Function0) this.owner;
                HitRegion region4 = (HitRegion) this.callback;
                HitRegion region5 = (HitRegion) this.region;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed3 = ComposeFlags.updateChangedFlags(flags | 1);
                TimelineScreenUtilsKt.ShowLotteryBalloon(owner3, region4, region5, state, composer3, changed3, index);
                return Unit.INSTANCE;
            case 3:
                Function0 owner4 = (Function0) this.owner;
                Function0 callback2 = (Function0) this.callback;
                HitRegion region3 = (HitRegion) this.region;
                ComposeContext composer4 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed4 = ComposeFlags.updateChangedFlags(flags | 1);
                TimelineScreenUtilsKt.ShowFavoriteBalloon(owner4, callback2, region3, state, composer4, changed4, index);
                return Unit.INSTANCE;
            default:
                AlloxOverlay owner5 = (AlloxOverlay) this.owner;
                OverlayHandler callback3 = (OverlayHandler) this.callback;
                Integer region6 = (Integer) this.region;
                ComposeContext composer5 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed5 = ComposeFlags.updateChangedFlags(flags | 1);
                ApsUrlUtils.OverlayContent(owner5, callback3, state, region6, composer5, changed5, index);
                return Unit.INSTANCE;
        }
    }
}
