/*
 * Resumption object for WeatherCookieManager.isCityCodeStored: resuming stores the value in input,
 * sets the top bit of label and calls isCityCodeStored with null and itself.
 */
package app.storage2;

import continuationimpl.BaseContinuation;

public final class SuspendN extends BaseContinuation {

  public final WeatherCookieManager outer;

  public String name;

  public int label;

  public Object input;

  public SuspendN(WeatherCookieManager outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.label |= Integer.MIN_VALUE;
    return this.outer.isCityCodeStored(null, this);
  }
}
