/*
 * Supplies a value on demand as a Function0. Variant 0 (NULL_FACTORY) returns null. Any other
 * variant (EMPTY_FACTORY) builds a PageInsert from a list holding a MutableStateFlow started at 0,
 * two zero arguments, the default source load states and null.
 */
package app.suspend2;

import app.base.LambdaBase;
import kotlin.jvm.functions.Function0;

public final class EmptyPagingFlow extends LambdaBase
    implements Function0 {

    public final int variant;

    public static final EmptyPagingFlow NULL_FACTORY = new EmptyPagingFlow(0, 0);
    public static final EmptyPagingFlow EMPTY_FACTORY = new EmptyPagingFlow(0, 1);

    /**
     * count is passed to LambdaBase, and both shared instances pass 0.
     */
    public EmptyPagingFlow(int count, int variant) {
        super(count);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return null;
        }
        ClassificationDefaults defaults = ClassificationDefaults.instance;
        return PageInsert.create(
            kotlin.collections.a0_2.c(new MutableStateFlow(0, kotlin.collections.k0_2.d)),
            0, 0, SourceLoadStates.DEFAULT, null);
    }
}
