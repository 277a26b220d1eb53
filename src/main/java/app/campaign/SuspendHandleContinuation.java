/*
 * Holds the resume state for CampaignInfoLoader.loadCampaignInfo: q saves the value it is resumed
 * with, sets the sign bit of flags, and passes this same object back into loadCampaignInfo,
 * returning that call's result unchanged.
 */
package app.campaign;

import o30.c_2;

public final class SuspendHandleContinuation extends c_2 {
    public final CampaignInfoLoader delegate;
    public CampaignInfoLoader stage;
    public Object input;
    public int flags;

    public SuspendHandleContinuation(CampaignInfoLoader delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.flags = this.flags | Integer.MIN_VALUE;
        return delegate.loadCampaignInfo(this);
    }
}
