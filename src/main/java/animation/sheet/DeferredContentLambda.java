/*
 * Stores the arguments of one of two composable render calls and replays them as a function of a
 * composer and an Integer. The first constructor (kind 0) feeds SheetLayout.render and the second
 * (kind 1) feeds RankingTabContent.render. The generic fields are reused across kinds, so what
 * owner, content, callback and secondary hold depends on kind.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ranking.tabs.RankingTabIdNamePair;
import app.dispatch5.TextLayoutSpec;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import modifiers.Modifier3;
import runtime.ComposableBlock;
import tabs.RankingTabContent;
import widget.SheetProperties;

public final class DeferredContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a ComposableBlock for kind 0 and a RankingTabIdNamePair for kind 1.
     */
    public final Object owner;
    public final boolean flag;
    /**
     * Holds a Function0 for kind 0 and a TextLayoutSpec for kind 1.
     */
    public final Object content;
    /**
     * Holds a SheetController for kind 0 and the first Function1 for kind 1.
     */
    public final Object callback;
    /**
     * Holds SheetProperties for kind 0 and the second Function1 for kind 1.
     */
    public final Object secondary;
    public final Modifier3 modifier;

    /**
     * The trailing int is accepted but not stored; invoke uses fixed flag values instead.
     */
    public DeferredContentLambda(ComposableBlock composableBlock, Function0 function0, Modifier3 modifier, boolean z, SheetController sheetController, SheetProperties sheetProperties, int i) {
        this.kind = 0;
        this.owner = composableBlock;
        this.content = function0;
        this.modifier = modifier;
        this.flag = z;
        this.callback = sheetController;
        this.secondary = sheetProperties;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Kind 0 always passes updateChanged(7) and kind 1 always passes updateChanged(1),
                // whatever the caller supplied at construction.
                int iI = ComposeFlags.updateChanged(7);
                SheetLayout.render((ComposableBlock) this.owner, (Function0) this.content, this.modifier, this.flag, (SheetController) this.callback, (SheetProperties) this.secondary, composer, iI);
                return Unit.INSTANCE;
            }
            default: {
                int iI2 = ComposeFlags.updateChanged(1);
                RankingTabContent.render((RankingTabIdNamePair) this.owner, this.flag, (TextLayoutSpec) this.content, (Function1) this.callback, (Function1) this.secondary, this.modifier, composer, iI2);
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredContentLambda(RankingTabIdNamePair rankingTabIdNamePair, boolean z, TextLayoutSpec textLayoutSpec, Function1 function1, Function1 function12, Modifier3 modifier3, int i) {
        this.kind = 1;
        this.owner = rankingTabIdNamePair;
        this.flag = z;
        this.content = textLayoutSpec;
        this.callback = function1;
        this.secondary = function12;
        this.modifier = modifier3;
    }
}
