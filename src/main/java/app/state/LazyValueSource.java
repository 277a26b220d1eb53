/*
 * Reads a value computed lazily from the given function through LazyFactory; read ignores its
 * CompositionLocals argument and returns that lazy value.
 */
package app.state;

import app.lazy.LazyFactory;
import app.lazy.LazyValue;
import kotlin.jvm.functions.Function0;

public final class LazyValueSource implements ValueReader {
    public final LazyValue lazyValue;

    public final Object read(CompositionLocals compositionLocals) {
        return this.lazyValue.getValue();
    }

    public LazyValueSource(Function0 function0) {
        this.lazyValue = LazyFactory.create(function0);
    }
}
