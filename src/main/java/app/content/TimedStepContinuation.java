package app.content;

import app.tabs2.CategoryId;

/**
 * isCategoryCacheValid is re-entered with null and 0L, so the categoryId and timestamp fields carry
 * those values across a suspension.
 */
public final class TimedStepContinuation extends o30.c_2 {

    public CategoryId categoryId;

    public long timestamp;

    public int label;

    public Object result;

    public final TimelineCacheCleaner cleaner;

    public TimedStepContinuation(TimelineCacheCleaner timelineCacheCleaner, o30.c_2 continuation) {
        super(continuation);
        this.cleaner = timelineCacheCleaner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        // The result is returned unwrapped.
        return this.cleaner.isCategoryCacheValid(null, 0L, this);
    }
}
