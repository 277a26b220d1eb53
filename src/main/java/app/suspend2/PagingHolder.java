/*
 * Holds a shared flow for page events and the current PageEvent.
 */
package app.suspend2;

import app.badge.flow.FlowUtils;
import app.badge.flow.MutableSharedFlowOwner;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Paging holder.
 */
public final class PagingHolder {

    /**
     * With DROP_OLDEST, a full buffer discards its oldest value rather than suspending the
     * emitter.
     */
    public final MutableSharedFlowOwner eventFlow =
        FlowUtils.createSharedFlow(1, 0, BufferOverflow.DROP_OLDEST, 2);

    public PageEvent currentEvents;
}
