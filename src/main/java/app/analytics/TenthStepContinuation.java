package app.analytics;

/**
 * Holds the resume state of collector.emit across suspension; q stores the result and re-enters
 * emit with this frame.
 */
public final class TenthStepContinuation extends o30.c_2 {
    public int label;
    public final EventCollector collector;
    public Object result;

    public TenthStepContinuation(EventCollector collector, m30.a_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // On resumption emit always receives null as its first argument; this frame carries the
        // state.
        return this.collector.emit(null, this);
    }
}
