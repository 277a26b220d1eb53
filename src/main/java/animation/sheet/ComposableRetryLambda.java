/*
 * Packs the arguments of one of three composable render calls so the call can be replayed later as
 * a function of a composer and an Integer. Each constructor sets kind to 0, 1 or 2 and puts its
 * arguments into shared generic fields. invoke casts those fields back and forwards them to
 * SearchFieldController.render, CoroutineUtils.render or TextFieldRenderer.render. The Integer
 * argument is only unboxed; the values stored at construction decide the call.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.tabs3.TextFieldPredicate;
import core.Invokable;
import dialog.CoroutineUtils;
import fields.TextFieldRenderer;
import graphics.TextStyleSpec;
import modifiers.Modifier3;

public final class ComposableRetryLambda implements Function2 {
    /**
     * Set by whichever constructor was used, and picks the render call in invoke; the generic
     * fields hold different types per kind, so the casts in invoke must match the constructor.
     */
    public final int kind;
    /**
     * Holds a FourColors for kind 0, a TextFieldPredicate for kind 1 and a String for kind 2.
     */
    public final Object first;
    public final Modifier3 modifier;
    /**
     * Holds a TextStyleSpec for kind 0, an AdMoviePlayer for kind 1 and a String for kind 2.
     */
    public final Object second;
    public final boolean flag;
    public final Function0 onClick;
    /**
     * Holds a Function2 for kinds 0 and 1 and a Function1 for kind 2.
     */
    public final Object content;
    /**
     * Passed on through ComposeFlags.updateChanged with its lowest bit set, while changedFlags2 is
     * passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ComposableRetryLambda(Function0 function0, Modifier3 modifier3, boolean z, FourColors textColor, TextStyleSpec textStyle, Function2 dialogContent, int i, int i2) {
        this.kind = 0;
        this.onClick = function0;
        this.modifier = modifier3;
        this.flag = z;
        this.first = textColor;
        this.second = textStyle;
        this.content = dialogContent;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                FourColors textColor = (FourColors) this.first;
                TextStyleSpec textStyle = (TextStyleSpec) this.second;
                Function2 dialogContent = (Function2) this.content;
                // For example, stored flags of 6 become 6 | 1 = 7 before updateChanged sees them;
                // stored flags of 7 stay 7.
                int iI = ComposeFlags.updateChanged(this.changedFlags | 1);
                SearchFieldController.render(this.onClick, this.modifier, this.flag, textColor, textStyle, dialogContent, composer, iI, this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                Function2 dialogContent2 = (Function2) this.content;
                int iI2 = ComposeFlags.updateChanged(this.changedFlags | 1);
                CoroutineUtils.render(this.onClick, this.modifier, (TextFieldPredicate) this.first, (AdMoviePlayer) this.second, this.flag, dialogContent2, composer, iI2, this.changedFlags2);
                return Unit.INSTANCE;
            default:
                Function1 text = (Function1) this.content;
                int iI3 = ComposeFlags.updateChanged(this.changedFlags | 1);
                TextFieldRenderer.render((String) this.first, this.modifier, (String) this.second, this.flag, this.onClick, text, composer, iI3, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ComposableRetryLambda(Function0 onClickLabel, Modifier3 modifier, TextFieldPredicate transformer, AdMoviePlayer textFieldState, boolean z, Function2 textFieldContent, int i, int i2) {
        this.kind = 1;
        this.onClick = onClickLabel;
        this.modifier = modifier;
        this.first = transformer;
        this.second = textFieldState;
        this.flag = z;
        this.content = textFieldContent;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public ComposableRetryLambda(String dialogTitle, Modifier3 modifier, String str, boolean z, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = 2;
        this.first = dialogTitle;
        this.modifier = modifier;
        this.second = str;
        this.flag = z;
        this.onClick = function0;
        this.content = function1;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }
}
