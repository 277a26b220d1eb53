/*
 * A composable callback that draws a GenreCategory with its event handler and Modifier. The
 * composer calls invoke with a Composer and change flags, and kind, chosen at construction,
 * decides which renderer runs. Kind 0 goes to AppUtils.renderGenre; every other value goes to
 * AppUtilsKt.renderGenreItem.
 */
package app.media.ui;

import app.ranking.GenreCategory;

import app.state.Composer;

import app.state.ComposerKt;

import app.ui.util.AppUtils;

import app.util4.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

public final class ContentRenderer implements Function2 {
    public final int kind;
    public final GenreCategory state;
    public final Function1 onEvent;
    public final Modifier theme;

    /**
     * flags is accepted but not stored, and i becomes kind.
     */
    public ContentRenderer(GenreCategory state, Function1 onEvent, Modifier theme, int flags, int i) {
        this.kind = i;
        this.state = state;
        this.onEvent = onEvent;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer)p0;
        ((Number)p1).intValue();
        switch (this.kind) {
            case 0:
                AppUtils.renderGenre(this.state, this.onEvent, this.theme, $composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AppUtilsKt.renderGenreItem(this.state, this.onEvent, this.theme, $composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
