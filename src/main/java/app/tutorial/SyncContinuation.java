/*
 * Holds resultFlags, a saved owner and the resumed result for resetNurturingFontSizeIfNeeded. On
 * resume, q records the result, sets the top bit of resultFlags and re-enters the method with
 * itself.
 */
package app.tutorial;

import o30.c_2;

// NurturingFontSizeReset.resetNurturingFontSizeIfNeeded 의 코루틴 상태 보관용.
public final class SyncContinuation extends c_2 {
    public int resultFlags;

    public NurturingFontSizeReset savedOwner;

    public Object result;

    public final NurturingFontSizeReset owner;

    public SyncContinuation(NurturingFontSizeReset owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resetNurturingFontSizeIfNeeded(this);
    }
}
