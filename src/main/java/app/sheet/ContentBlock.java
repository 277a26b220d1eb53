/*
 * Composable function object called with a Composer and an int of changed flags, returning Unit.
 * Kind 1 builds a kind 0 instance from its own four fields and passes it as content to
 * SheetHost.Show with the holder's color scheme. Kind 0's provided locals therefore apply inside
 * the sheet host, around the ComposeLambda built from contentA, contentB and baseBlock.
 */
package app.sheet;

import animation.sheet.SheetHost;

import app.dispatch3.ComposeLambda;
import app.state.ComposeRuntime;
import app.state.ProvidedValue;
import app.state.Composer;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import region.HitRegion;

import app.theme.ShapeTokens;
import app.theme.ThemeCompositionLocal;

// Composable content block: kind 0 provides the holder's composition locals around the content,
// kind 1 wraps a kind 0 block in the sheet theme built from the holder's color scheme.
public final class ContentBlock implements Function2 {

    public final int kind;

    public final ThemeCompositionLocal cacheHolder;

    public final HitRegion contentA;

    public final HitRegion contentB;

    public final ComposableLambda baseBlock;

    public ContentBlock(ThemeCompositionLocal cacheHolder, HitRegion contentA, HitRegion contentB, ComposableLambda baseBlock, int i) {
        this.kind = i;
        // Both branches store the same four fields, so kind only changes which invoke branch runs.
        switch (i) {
            case 1:
                this.cacheHolder = cacheHolder;
                this.contentA = contentA;
                this.contentB = contentB;
                this.baseBlock = baseBlock;
                return;
            default:
                this.cacheHolder = cacheHolder;
                this.contentA = contentA;
                this.contentB = contentB;
                this.baseBlock = baseBlock;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The body is skipped only when the low two flag bits equal 2 and the composer
                    // reports it may skip; for example, flags 6 (binary 110) give 2 and can skip,
                    // while 3 gives 3 and always runs.
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                        // Copies the holder's provided values into an array to pass as the vararg
                        // of CompositionLocalProvider.
                        ProvidedValue[] values = (ProvidedValue[]) ((Collection) this.cacheHolder.providedValues).toArray(new ProvidedValue[0]);
                        ProvidedValue[] valuesCopy = Arrays.copyOf(values, values.length);
                        ComposeRuntime.CompositionLocalProvider(valuesCopy, ComposableLambdaKt.composableLambda(191254124, new ComposeLambda(this.contentA, this.contentB, this.baseBlock), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                        // Any kind other than 0 takes this branch, not only 1; the third Show
                        // argument is null.
                        SheetHost.Show(this.cacheHolder.colorScheme, ShapeTokens.SmallShapes, null, ComposableLambdaKt.composableLambda(-906057300, new ContentBlock(this.cacheHolder, this.contentA, this.contentB, this.baseBlock, 0), composer), composer, 3120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
