/*
 * Resumption object for WeatherRepository.fetchAndCacheWeather: invokeSuspend puts the resumed
 * value in input, not result, sets the top bit of resumeState and re-enters fetchAndCacheWeather
 * with null and itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;

public final class SuspendK extends BaseContinuation {

  public final WeatherRepository outer;

  public String name;

  public int resumeState;

  public Object result;

  public Object input;

  public SuspendK(WeatherRepository outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.fetchAndCacheWeather(null, this);
  }
}
