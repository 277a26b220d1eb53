/*
 * Resumption object for WeatherCookieManager.updateCityCode: resuming writes the value to input,
 * leaving result untouched, sets the top bit of resumeState and calls updateCityCode with null and
 * itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;

public final class SuspendQ extends BaseContinuation {

  public final WeatherCookieManager outer;

  public String name;

  public String name2;

  public int resumeState;

  public Object result;

  public Object input;

  public SuspendQ(WeatherCookieManager outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.updateCityCode(null, this);
  }
}
