/*
 * Resumption state for TransformingCollector.transform: q keeps the delivered result, sets the
 * sign bit of labelState and calls transform again with this object and a null value.
 */
package app.flow4;

import app.timeline2.TransformingCollector;

import o30.c_2;

public final class RouteContinuation extends c_2 {
    public Object result;

    public final TransformingCollector owner;

    public int labelState;

    public RouteContinuation(TransformingCollector owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;

        return owner.transform(null, this);
    }
}
