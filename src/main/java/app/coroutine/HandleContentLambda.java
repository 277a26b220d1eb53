/*
 * Acts as a composable callback with two variants. At construction it captures a flag, two objects
 * and the changed flags. When invoked with a Composer, variant 0 hands them to y3_2.y and variant
 * 1 hands them to CoroutineUtils.articleCard. The constructor that was used fixes both the variant
 * and the types that first and second are cast to, so the fields only fit the variant they came
 * with.
 */
package app.coroutine;

import ads.source.types.Article;
import app.state.Composer;
import app.state.ComposerKt;
import basics.Modifier3;
import com.google.android.gms.internal.measurement.y3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import style.TextDirection;
import util.CoroutineUtils;

public final class HandleContentLambda implements Function2 {
    public final int variant;
    public final boolean flag;
    public final Object first;
    public final Object second;
    /**
     * Flags from the original call; on every invocation they are passed on with bit 0 set, after
     * going through updateChangedFlags.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int updatedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                y3_2.y(this.flag, (TextDirection) this.first, (SelectionManager) this.second, composer, updatedFlags);
                unit = Unit.INSTANCE;
                break;
            // Any variant other than 0 is treated as the article card, with first cast to Article
            // and second to Modifier3.
            default:
                Composer composer2 = (Composer) obj;
                int updatedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                CoroutineUtils.articleCard((Article) this.first, this.flag, (Modifier3) this.second, composer2, updatedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    public HandleContentLambda(boolean flag, TextDirection direction, SelectionManager selectionManager, int changedFlags) {
        this.variant = 0;
        this.flag = flag;
        this.first = direction;
        this.second = selectionManager;
        this.changedFlags = changedFlags;
    }

    public HandleContentLambda(Article article, boolean flag, Modifier3 modifier3, int changedFlags) {
        this.variant = 1;
        this.first = article;
        this.flag = flag;
        this.second = modifier3;
        this.changedFlags = changedFlags;
    }
}
