/*
 * Keeps state for WidgetSyncer.resolveWeatherValue, saving the syncer in L$0 and a String in L$1.
 * q records its argument as result, sets the top bit of label and re-enters resolveWeatherValue.
 */
package account;

public final class ResolveWeatherValueContinuation extends o30.c_2 {
    public int label;
    public final WidgetSyncer this$0;
    public WidgetSyncer L$0;
    public String L$1;
    public Object result;

    public ResolveWeatherValueContinuation(WidgetSyncer widgetSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = widgetSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveWeatherValue(this);
    }
}
