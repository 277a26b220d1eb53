/*
 * Immutable bundle of the nine values a styled text or field layout receives: a modifier,
 * composable content, start and end paragraph styles, a content function, a scope callback, a line
 * height, field state and autofill state.
 */
package animation.sheet;

import kotlin.jvm.functions.Function2;

import app.callback.ScopeCallback;
import app.text2.ParagraphSpec;
import modifiers.Modifier3;
import runtime.ComposableBlock;
import widget.FieldState;

public final class StyledTextParams {
    public final Modifier3 layoutInfo;
    public final ComposableBlock content;
    public final ParagraphSpec startStyle;
    public final ParagraphSpec endStyle;
    public final Function2 contentFunction;
    public final ScopeCallback scope;
    public final float lineHeight;
    public final FieldState density;
    public final AutofillState autofillState;

    /**
     * Arguments map one to one onto the fields in declaration order; layoutInfo receives the
     * modifier and density receives the FieldState.
     */
    public StyledTextParams(Modifier3 modifier, ComposableBlock composableBlock, ParagraphSpec paragraphSpec, ParagraphSpec paragraphSpec2, Function2 function2, ScopeCallback scopeCallback, float f, FieldState fieldState, AutofillState autofillState) {
        this.layoutInfo = modifier;
        this.content = composableBlock;
        this.startStyle = paragraphSpec;
        this.endStyle = paragraphSpec2;
        this.contentFunction = function2;
        this.scope = scopeCallback;
        this.lineHeight = f;
        this.density = fieldState;
        this.autofillState = autofillState;
    }
}
