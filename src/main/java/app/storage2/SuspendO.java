/*
 * Resumption object for WeatherCookieManager.syncCookiesToStore: invokeSuspend keeps the resumed
 * value in input, sets the top bit of resumeState and calls syncCookiesToStore again with only
 * itself, returning that call's value unwrapped.
 */
package app.storage2;

import continuationimpl.BaseContinuation;
import ref.BooleanHolder;

public final class SuspendO extends BaseContinuation {

  public final WeatherCookieManager outer;

  public WeatherCookieManager owner;

  public BooleanHolder handle;

  public BooleanHolder handle2;

  public int resumeState;

  public Object input;

  public SuspendO(WeatherCookieManager outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.syncCookiesToStore(this);
  }
}
