/*
 * Pairs a MutableValue with a coroutine context. Reads and writes go straight to the delegate, and
 * getContext returns the context given at construction, so one object serves as both state and
 * scope holder.
 */
package app.state;

import app.scope.CoroutineScopeHolder;
import kotlin.coroutines.CoroutineContext;

public final class ContextualState implements MutableValue, CoroutineScopeHolder {
    public final MutableValue delegate;
    public final CoroutineContext context;

    public ContextualState(MutableValue delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        delegate.setValue(value);
    }
}
