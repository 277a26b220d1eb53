/*
 * Continuation bound to one SettingsEmitter: q records each result, sets the sign bit of flags and
 * calls the repository's j again with a null first argument and this object.
 */
package app.ranking.ui;

import app.mylist.SettingsEmitter;

public final class RankingRepositoryContinuation extends o30.c_2 {
    public Object value;
    public int flags;
    public final SettingsEmitter repository;

    public RankingRepositoryContinuation(SettingsEmitter repository, m30.a_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object q(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return repository.j(null, this);
    }
}
