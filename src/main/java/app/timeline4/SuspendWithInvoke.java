/*
 * Resumption object for CacheValidityChecker: q stores the resumed value, sets the sign bit of
 * resumeLabel and returns check(null, this) without wrapping it.
 */
package app.timeline4;

public final class SuspendWithInvoke extends o30.c_2 {
    public int resumeLabel;
    public Object result;
    public final CacheValidityChecker checker;

    public SuspendWithInvoke(CacheValidityChecker cacheValidityChecker, o30.c_2 continuation) {
        super(continuation);
        this.checker = cacheValidityChecker;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.checker.check(null, this);
    }
}
