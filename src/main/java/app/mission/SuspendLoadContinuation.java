/*
 * Resume state for AchievedMissionHandler.syncMissions: q saves the value it is resumed with, sets
 * the sign bit of flags, and calls syncMissions with this object. The other public fields have no
 * logic of their own in this class.
 */
package app.mission;

import i30.r_2;

import o30.c_2;

import x30.h0_2;

public final class SuspendLoadContinuation extends c_2 {
    public final AchievedMissionHandler delegate;
    public Object input;
    public int flags;
    public Object result;
    public int state;
    public int index;
    public AchievedMissionHandler first;
    public AchievedMissionHandler handler;
    public long startTime;
    public h0_2 second;

    public SuspendLoadContinuation(AchievedMissionHandler delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.flags = this.flags | Integer.MIN_VALUE;
        Object result =  delegate.syncMissions(this);
        // Only the COROUTINE_SUSPENDED marker is returned bare; every other result of syncMissions
        // is wrapped in r_2.
        if (result == n30.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new r_2(result);        }

    }
}
