/*
 * Wraps one of two text render calls as a Function2 that is invoked with a ComposeContext and an
 * Integer. The three-argument constructor gives kind 1, which renders through
 * TextComponents.ShowText. The four-argument constructor gives kind 0, which renders through
 * UiHelpers.KeywordText.
 */
package app.ui;

import com.bumptech.glide.TextComponents;
import modifier.Modifier3;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdater implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier3 state;
    public final int flags;

    public TextUpdater(String text, Modifier3 state, int flags) {
        this.kind = 1;
        this.text = text;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Only text, state and flags are stored. Any value passed as extra is not kept.
     */
    public TextUpdater(String text, Modifier3 state, int extra, int flags) {
        this.kind = 0;
        this.text = text;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // For kind 0 the changed input is always updateChangedFlags(1), and the stored
                // flags go to KeywordText as its last argument.
                int changed = ComposeFlags.updateChangedFlags(1);
                UiHelpers.KeywordText(text, state, composer, changed, flags);
                return Unit.INSTANCE;
            default:
                // Flags 6 becomes 7 before updateChangedFlags.
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                TextComponents.ShowText(text, state, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
