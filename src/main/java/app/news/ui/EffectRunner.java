/*
 * Wraps a call to BaseDecoder.ResultScreen as a Function2 taking a composer: each invoke passes
 * the seventeen stored values unchanged, in constructor order, followed by the composer and a flag
 * value. The flag value is computed on every invoke as j1.j_2.I(513), a fixed input, so each call
 * passes the same flags.
 */
package app.news.ui;

import app.core2.BaseDecoder;

import ads.source.types.AlloxOverlay;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r60.GenreTabsList;

public final class EffectRunner implements Function2 {
    public final String keyword;
    public final y2_2 followed;
    public final s8.b_2 pagingItems;
    public final GenreTabsList genreTabs;
    public final Function0 onClose;
    public final Function2 onPageEvent;
    public final y2_2 pageState;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final int position;
    public final y2_2 headerState;
    public final y2_2 footerState;
    public final Function0 onFollowClick;
    public final AlloxOverlay ad;
    public final Function2 onAdEvent;
    public final x1.t_2 modifier;
    /**
     * All fields are final, so showing different inputs needs a new EffectRunner instance.
     */
    public final Function0 onRefresh;

    public EffectRunner(String keyword, y2_2 followed, s8.b_2 pagingItems, GenreTabsList genreTabs, Function0 onClose, Function2 onPageEvent, y2_2 pageState, Function1 onItemClick, Function1 onItemShown, int position, y2_2 headerState, y2_2 footerState, Function0 onFollowClick, AlloxOverlay ad, Function2 onAdEvent, x1.t_2 modifier, Function0 onRefresh, int changedFlags) {
        this.keyword = keyword;
        this.followed = followed;
        this.pagingItems = pagingItems;
        this.genreTabs = genreTabs;
        this.onClose = onClose;
        this.onPageEvent = onPageEvent;
        this.pageState = pageState;
        this.onItemClick = onItemClick;
        this.onItemShown = onItemShown;
        this.position = position;
        this.headerState = headerState;
        this.footerState = footerState;
        this.onFollowClick = onFollowClick;
        this.ad = ad;
        this.onAdEvent = onAdEvent;
        this.modifier = modifier;
        this.onRefresh = onRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a j1.s_2; any other type throws ClassCastException before
        // ResultScreen runs.
        j1.s_2 composer = (j1.s_2) composerObject;
        int changed = j1.j_2.I(513);
        // Arguments go out in the same order as the constructor parameters; reordering either list
        // without the other would pass values into the wrong ResultScreen parameters.
        BaseDecoder.ResultScreen(this.keyword, this.followed, this.pagingItems, this.genreTabs, this.onClose, this.onPageEvent, this.pageState, this.onItemClick, this.onItemShown, this.position, this.headerState, this.footerState, this.onFollowClick, this.ad, this.onAdEvent, this.modifier, this.onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}
