/*
 * Resumption object for RefreshTimelineUseCase: q records the resumed value, sets the sign bit of
 * resumeLabel and calls refresh again with only itself as argument.
 */
package app.timeline4;

import app.repository.TimelineRepository;

public final class SuspendWithLong extends o30.c_2 {
    public long elapsedTime;
    public Object item;
    public int resumeLabel;
    public RefreshTimelineUseCase stateHolder;
    public Object sourceValue;
    public TimelineRepository timelineRepository;
    public Object result;
    public final RefreshTimelineUseCase receiver;

    public SuspendWithLong(RefreshTimelineUseCase refreshTimelineUseCase, o30.c_2 continuation) {
        super(continuation);
        this.receiver = refreshTimelineUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the other bits alone, so a label of 3 turns into
        // 0x80000003.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objRefresh = this.receiver.refresh(this);
        return objRefresh == n30.a_2.COROUTINE_SUSPENDED ? objRefresh : new i30.r_2(objRefresh);
    }
}
