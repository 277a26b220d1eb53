/*
 * Holds state for WidgetSyncer.syncWeather in three untyped slots. q puts the incoming value in
 * v$2, sets the top bit of label and calls syncWeather with null and itself.
 */
package account;

public final class SyncWeatherContinuation extends o30.c_2 {
    public int label;
    public final WidgetSyncer this$0;
    public Object v$0;
    public Object v$1;
    public Object v$2;

    public SyncWeatherContinuation(WidgetSyncer widgetSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = widgetSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.v$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncWeather(null, this);
    }
}
