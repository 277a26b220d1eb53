/*
 * Recomposition entry that renders the update message with the stored flag. It passes flags
 * computed by updateChangedFlags from 1, whatever value the constructor received.
 */
package app.dispatch3;

import app.state.Composer;
import app.state.ComposerKt;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashBackgroundContent implements Function2 {
    public final boolean updateMessage;

    public SplashBackgroundContent(boolean updateMessage, int changed) {
        this.updateMessage = updateMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppUtils.UpdateMessage(ComposerKt.updateChangedFlags(1), composer, updateMessage);
        return Unit.INSTANCE;
    }
}
