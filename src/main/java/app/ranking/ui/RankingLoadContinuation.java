/*
 * Continuation for RankingListKt.loadRanking: q stores each result, sets the sign bit of flags and
 * calls loadRanking again with null and false arguments and this object last.
 */
package app.ranking.ui;

import app.state.z0_2;

import rankinglist.RankingListKt;

public final class RankingLoadContinuation extends o30.c_2 {
    public z0_2 state;
    public Object resultFlags;
    public int flags;
    public Object value;
    public s8.b_2 cache;

    @Override
    public final Object q(Object result) {
        this.resultFlags = result;
        this.flags |= Integer.MIN_VALUE;
        return RankingListKt.loadRanking(null, null, null, false, false, this);
    }

    public RankingLoadContinuation(m30.a_2 continuation) {
        super(continuation);
    }
}
