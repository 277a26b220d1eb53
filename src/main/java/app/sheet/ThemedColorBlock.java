/*
 * Composable lambda that returns WindowInsets rather than Unit; the four kinds run identical code
 * and differ only in the replaceable-group key they open. Each branch opens a group, remembers the
 * sheet insets through the composer and reads the layout direction local. It then combines these
 * with the theme holder's density and closes the group before returning the result.
 */
package app.sheet;

import animation.sheet.SheetDefaults;

import app.state.Composer;

import insets.WindowInsets;

import kotlin.jvm.functions.Function2;

import layout.LayoutDirection;

import locals.CompositionLocals;

import app.theme.ThemeCompositionLocal;

import app.ui.common.ComposeUtils;

/**
 * Composable lambda that computes the sheet's window insets from the sheet defaults,
 * the theme holder's density and the current layout direction.
 */
public final class ThemedColorBlock implements Function2 {

    public final int kind;

    public final ThemeCompositionLocal themeHolder;

    /**
     * kind is not range-checked; values outside 0 to 2 use the default branch's group key.
     */
    public ThemedColorBlock(ThemeCompositionLocal themeCompositionLocal, int i) {
        this.kind = i;
        this.themeHolder = themeCompositionLocal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is never read, so no changed-flag skipping happens here.
        int kind = this.kind;
        ThemeCompositionLocal themeHolder = this.themeHolder;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Each kind uses its own group key, so the slots remembered inside belong to a
                    // group identified per kind.
                    composer.startReplaceableGroup(-1790643483);
                    float elevation = SheetDefaults.elevation;
                    // rememberSheetInsets runs between startReplaceableGroup and end, so its
                    // remembered state lands inside this group.
                    WindowInsets insets = ComposeUtils.createWindowInsets(SheetDefaults.rememberSheetInsets(composer), themeHolder.density, (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection));
                    // end(false) closes the group opened above and must run before the return so
                    // that the composer's group starts and ends stay paired.
                    composer.end(false);
                    return insets;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    composer2.startReplaceableGroup(1504100904);
                    float elevation = SheetDefaults.elevation;
                    WindowInsets insets = ComposeUtils.createWindowInsets(SheetDefaults.rememberSheetInsets(composer2), themeHolder.density, (LayoutDirection) composer2.consume(CompositionLocals.LocalLayoutDirection));
                    composer2.end(false);
                    return insets;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    composer3.startReplaceableGroup(-1513389738);
                    float elevation = SheetDefaults.elevation;
                    WindowInsets insets = ComposeUtils.createWindowInsets(SheetDefaults.rememberSheetInsets(composer3), themeHolder.density, (LayoutDirection) composer3.consume(CompositionLocals.LocalLayoutDirection));
                    composer3.end(false);
                    return insets;
                }
            default:
                {
                    Composer composer4 = (Composer) obj;
                    composer4.startReplaceableGroup(-433250011);
                    float elevation = SheetDefaults.elevation;
                    WindowInsets insets = ComposeUtils.createWindowInsets(SheetDefaults.rememberSheetInsets(composer4), themeHolder.density, (LayoutDirection) composer4.consume(CompositionLocals.LocalLayoutDirection));
                    composer4.end(false);
                    return insets;
                }
        }
    }
}
