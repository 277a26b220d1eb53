/*
 * Holds a float, an Article, two booleans, a Modifier3 and an int captured at construction. Each
 * invoke with a Composer and an Integer passes the first five unchanged to
 * TextFieldRenderer.render, together with that Composer and flags computed from the int.
 */
package app.ui;

import ads.source.types.Article;

import app.state.Composer;
import app.state.ComposerKt;

import modifier.Modifier3;

import textfield.TextFieldRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ContentLambda2 implements Function2 {
    public final /* synthetic */ float f$0;
    public final /* synthetic */ Article f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Modifier3 f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ ContentLambda2(float f, Article article, boolean z, boolean z2, Modifier3 modifier3, int i) {
        this.f$0 = f;
        this.f$1 = article;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = modifier3;
        this.f$5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before conversion, so a stored f$5 of 6 reaches changedFlags as 7,
        // and one of 7 stays 7.
        int changedFlags = ComposerKt.changedFlags(this.f$5 | 1);
        TextFieldRenderer.render(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
