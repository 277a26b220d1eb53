/*
 * Resumption object for LaRecommendRepository.sendClickEvent: invokeSuspend stores the resumed
 * result, sets the top bit of label and re-enters sendClickEvent with a null argument and itself,
 * returning its value unwrapped.
 */
package app.recommend2;

import continuationimpl.BaseContinuation;

public final class StateMachineA extends BaseContinuation {
  public Object result;

  public int label;

  public LaRecommendRepository owner;

  public final LaRecommendRepository outer;

  public StateMachineA(final LaRecommendRepository outer, final BaseContinuation
      completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.outer.sendClickEvent(null, this);
  }
}
