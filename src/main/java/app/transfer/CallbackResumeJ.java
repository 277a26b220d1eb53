/*
 * Keeps the state of the static TransferRepositoryImpl.fetchTransfers across a suspension, and on
 * resume calls it again with its owner, two nulls and itself.
 */
package app.transfer;

public final class CallbackResumeJ extends o30.c_2 {
    public Object input;
    public int state;
    public Object result;
    public final TransferRepositoryImpl owner;
    public String cacheKey;
    public String tag;

    public CallbackResumeJ(TransferRepositoryImpl transferRepositoryImpl, o30.c_2 continuation) {
        super(continuation);
        this.owner = transferRepositoryImpl;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes, so a state of 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return TransferRepositoryImpl.fetchTransfers(this.owner, null, null, this);
    }
}
