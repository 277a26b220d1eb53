/*
 * Resumption object for WeatherCookieManager.storeCityData: invokeSuspend saves the resumed value
 * in input, sets the top bit of resumeState and re-enters storeCityData with a null argument and
 * itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;

public final class SuspendR extends BaseContinuation {

  public final WeatherCookieManager outer;

  public WeatherCookieManager owner;

  public String name;

  public int resumeState;

  public Object input;

  public SuspendR(WeatherCookieManager outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.storeCityData(null, this);
  }
}
