/*
 * Wraps a ComposableLambda and a TopAppBarScope into a function of a Composer and an int flag, and
 * forwards the scope to the lambda when invoked. Both switch branches run identical steps, so the
 * variant given to the constructor does not change what happens.
 */
package app.tabs3;

import app.compose.ComposableLambda;
import app.state.Composer;
import layout.TopAppBarScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int variant;
    public final ComposableLambda content;
    public final TopAppBarScope scope;

    public ContentWrapper(ComposableLambda content, TopAppBarScope scope, int i) {
        this.variant = i;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped only when the flag's low two bits equal 2 and the composer
                // reports skipping. For example, 6 & 3 is 2 and may skip, while 3 & 3 is 3 and
                // always calls the content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The content is always invoked with a changed value of 0, whatever flag
                    // arrived.
                    Integer changed = 0;
                    this.content.invoke(this.scope, composer, changed);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Integer changed2 = 0;
                    this.content.invoke(this.scope, composer2, changed2);
                }
                return Unit.INSTANCE;
        }
    }
}
