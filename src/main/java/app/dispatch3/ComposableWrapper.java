/*
 * Recomposition entry that re-invokes one of three composables, chosen by kind, with the two
 * stored actions and the modifier. The stored changed flags get their lowest bit set and then pass
 * through updateChangedFlags, so each re-invocation receives the adjusted flags rather than the
 * originals.
 */
package app.dispatch3;

import android.support.v4.media.session.ComposeViewHelpers;

import app.connection.ConnectionUtil;
import app.ui4.AppHelpers;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    /**
     * 0 selects the factory build method, 1 the connection actions, and any other value the intro
     * screen.
     */
    public final int kind;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Modifier3 modifier;
    public final int changed;

    public ComposableWrapper(Function0 primaryAction, Function0 secondaryAction, Modifier3 modifier, int changed, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                ComposeViewHelpers.factoryBuildMethod(this.primaryAction, this.secondaryAction, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ConnectionUtil.showActions(this.primaryAction, this.secondaryAction, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind is not validated, so any unexpected value renders the intro screen.
            default:
                AppHelpers.IntroScreen(this.primaryAction, this.secondaryAction, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
