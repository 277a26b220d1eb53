/*
 * Resumption object for WeatherCookieManager.saveCityCookies: invokeSuspend stores the resumed
 * value in input, sets the top bit of resumeState and re-enters saveCityCookies with two null
 * arguments and itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;

public final class SuspendP extends BaseContinuation {

  public final WeatherCookieManager outer;

  public String name;

  public WeatherCookieManager owner;

  public String name2;

  public int resumeState;

  public Object input;

  public SuspendP(WeatherCookieManager outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.saveCityCookies(null, null, this);
  }
}
