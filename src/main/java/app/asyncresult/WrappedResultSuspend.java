/*
 * Continuation for WeatherFetcher.fetchWeather: on resume, invokeSuspend stores the incoming value
 * and calls fetchWeather again with itself, so the call continues from the progress held in state
 * and result.
 */
package app.asyncresult;

import continuations.ContinuationImpl;
import core.Result;
import intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.IntCompanionObject;

public final class WrappedResultSuspend extends ContinuationImpl {
    public int state;
    public Object result;
    public final WeatherFetcher delegate;

    public WrappedResultSuspend(WeatherFetcher weatherFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = weatherFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.state |= IntCompanionObject.MIN_VALUE;
        Object fetchWeather = this.delegate.fetchWeather(null, this);
        // When fetchWeather suspends again, the marker goes up unchanged so the caller suspends
        // too; otherwise the value is wrapped in a Result.
        if (fetchWeather == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchWeather;
        }
        return new Result(fetchWeather);
    }
}
