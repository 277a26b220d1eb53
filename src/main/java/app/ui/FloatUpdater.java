/*
 * Wraps a composable render call as a Function2 that is later invoked with a ComposeContext and an
 * Integer. Kinds 0 and 1 both call UiHelpers.VideoOverlay with a BaseDecoder. Every other kind
 * calls BaseDecoder.renderTextResource with a TextResource. The float value, state and flags are
 * captured at construction and passed through unchanged.
 */
package app.ui;

import app.core2.BaseDecoder;
import app.text.TextResource;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatUpdater implements Function2 {
    public final int kind;
    /**
     * Must be a BaseDecoder for kinds 0 and 1 and a TextResource for any other kind. A mismatch
     * makes the cast in invoke throw.
     */
    public final Object target;
    public final float value;
    public final Modifier3 state;
    public final int flags;

    public FloatUpdater(Object target, float value, Modifier3 state, int flags, int kind) {
        this.target = target;
        this.value = value;
        this.state = state;
        this.flags = flags;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code.
        switch (kind) {
            case 0:
                BaseDecoder decoder0 = (BaseDecoder) target;
                ComposeContext composer0 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is forced on before updateChangedFlags. For example, flags 2
                // becomes 3.
                int changed0 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.VideoOverlay(decoder0, value, state, composer0, changed0);
                return Unit.INSTANCE;
            case 1:
                BaseDecoder decoder = (BaseDecoder) target;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.VideoOverlay(decoder, value, state, composer, changed);
                return Unit.INSTANCE;
            // Every kind above 1 ends up here, so the target has to be a TextResource.
            default:
                TextResource resource = (TextResource) target;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                BaseDecoder.renderTextResource(resource, value, state, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
