/*
 * Wraps UiHelpers.ArticleItem as a Function2 that is invoked with a ComposeContext and an Integer.
 * It replays the eleven values captured at construction on every call. There is no kind switch, so
 * each call makes the same render call.
 */
package app.ui;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.state.StateReader;
import app.ui3.UiHelpers;
import ads.source.types.Article;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final Article content;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focusable;
    /**
     * Passed through unchanged, right after the three booleans.
     */
    public final int lineCount;
    /**
     * This value goes to ArticleItem as a normal argument. It does not feed the changed
     * computation.
     */
    public final int flags;
    public final StateReader reader;
    public final boolean selected;
    public final Modifier3 state;
    public final Function0 onChange;
    /**
     * This is the only value fed to updateChangedFlags, and it gets its lowest bit set first.
     */
    public final int key;

    public RecomposeUpdater(Article content, boolean enabled, boolean visible, boolean focusable, int lineCount, int flags, StateReader reader, boolean selected, Modifier3 state, Function0 onChange, int key) {
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = focusable;
        this.lineCount = lineCount;
        this.flags = flags;
        this.reader = reader;
        this.selected = selected;
        this.state = state;
        this.onChange = onChange;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // key 8 becomes 9, and key 9 stays 9, before updateChangedFlags.
        int changed = ComposeFlags.updateChangedFlags(this.key | 1);
        UiHelpers.ArticleItem(content, enabled, visible, focusable, lineCount, flags, reader, selected, state, onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
