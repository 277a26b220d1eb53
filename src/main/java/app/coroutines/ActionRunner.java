/*
 * Wraps a TutorialActions so it can be passed where a no-argument Kotlin function is expected;
 * invoke runs the action once and returns Unit.
 */
package app.coroutines;

import app.news.ui.TutorialActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final TutorialActions action;

    public ActionRunner(TutorialActions action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {

        // Both branches do the same thing, so every kind value, including 0, gives the same
        // result.
        switch (kind) {
            case 0: {

                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

        }
    }
}
