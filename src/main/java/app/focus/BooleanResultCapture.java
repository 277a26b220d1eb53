/*
 * Wraps a focus request on a ComposeNode as a one-argument function, storing the returned flag in
 * the shared BooleanHolder as well as returning it, so the caller can read it afterwards.
 */
package app.focus;

import kotlin.jvm.functions.Function1;

import lambda.BooleanHolder;

public final class BooleanResultCapture extends lambda.LambdaBase implements Function1 {
    public final BooleanHolder result;
    public final int index;

    public BooleanResultCapture(BooleanHolder result, int index) {
        super(1);
        this.result = result;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean flag = ((ComposeNode) value).requestFocus(this.index);
        this.result.value = flag;
        return flag;
    }
}
