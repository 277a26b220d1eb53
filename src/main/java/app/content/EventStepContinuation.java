/*
 * Carries the state of CategoryRateRanker.rankCompareCategories across suspensions; q saves the
 * resumed value, flags the label and re-enters that method with this object, returning its value
 * without wrapping.
 */
package app.content;

public final class EventStepContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public CategoryRateRanker savedRanker;

    public final CategoryRateRanker ranker;

    public EventStepContinuation(CategoryRateRanker categoryRateRanker, o30.c_2 continuation) {
        super(continuation);
        this.ranker = categoryRateRanker;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.ranker.rankCompareCategories(this);
    }
}
