/*
 * Keeps the suspended state of WeatherLoader.loadWeather and calls that method again when resumed.
 */
package app.dashboard;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final WeatherLoader loader;
    public int label;
    public WeatherLoader source;
    public String url;

    public LoadContinuation(WeatherLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value and sets the sign bit of label, then calls loadWeather again
        // with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadWeather(null, this);
    }
}
