package app.fenmetia;

import o30.ContinuationImpl;

/**
 * Saved state for a suspended load call on FenmetiaPagingSource.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public FenmetiaPagingSource helper;
    public int label;
    public final FenmetiaPagingSource owner;
    public Object result;

    public ProcessContinuation(FenmetiaPagingSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resume, so load reuses this object rather than wrapping it again.
        this.label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
