/*
 * One-argument function that asks a ComposeNode to take focus with the stored index; kind 2 calls
 * performRequestFocus, while kinds 0, 1, 3 and every other value call requestFocus.
 */
package app.focus;

import kotlin.jvm.functions.Function1;

public final class FocusQueryFunction extends lambda.LambdaBase implements Function1 {
    public final int kind;
    public final int index;

    public FocusQueryFunction(int index, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a ComposeNode or the cast fails; the call's result is returned
        // boxed as an Object.
        Object result;
        switch (this.kind) {
            case 0:
                result = ((ComposeNode) value).requestFocus(this.index);
                break;
            case 1:
                result = ((ComposeNode) value).requestFocus(this.index);
                break;
            case 2:
                result = ((ComposeNode) value).performRequestFocus(this.index);
                break;
            case 3:
                result = ((ComposeNode) value).requestFocus(this.index);
                break;
            default:
                result = ((ComposeNode) value).requestFocus(this.index);
                break;
        }
        return result;
    }
}
