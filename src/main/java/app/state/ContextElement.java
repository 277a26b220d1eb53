/*
 * A coroutine context element that by default reports ContextKeys.KEY as its key, so context
 * lookups by that key find it.
 */
package app.state;

import app.coroutine.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ContextElement extends CoroutineContext.Element {
    @Override default CoroutineContext.Key getKey() {
        return ContextKeys.KEY;
    }
    Object runWith(Function1 function1, Continuation continuation);
}
