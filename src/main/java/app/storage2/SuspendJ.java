/*
 * Resumption object for WeatherRepository.getWeather: invokeSuspend stores the resumed result,
 * sets the top bit of resumeState and calls getWeather with a null argument and itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;
import intrinsics.CoroutineSingletons;
import result.Result;

public final class SuspendJ extends BaseContinuation {

  public final WeatherRepository outer;

  public int resumeState;

  public Object result;

  public SuspendJ(WeatherRepository outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    Object result1 = this.outer.getWeather(null, this);
    // The suspended marker goes back unchanged; any other value is wrapped in a Result.
    return (result1 == CoroutineSingletons.COROUTINE_SUSPENDED) ? result1 : new Result(result1);
  }
}
