package app.tutorial;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo;
import o30.c_2;

// NurturingFontSizeVisibilityUseCase.invoke 의 코루틴 상태 보관용.
public final class PageLoadContinuation extends c_2 {
    public boolean savedFlag;

    public Object result;

    public int resultFlags;

    public Object savedValue;

    public NurturingConditionsInfo conditions;

    public final NurturingFontSizeVisibilityUseCase owner;

    public PageLoadContinuation(NurturingFontSizeVisibilityUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets only the sign bit, keeping the other bits of resultFlags, to mark a resume before
        // invoke is re-entered with this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
